/*
 * Deferred form of DrawableAnim's immediate start: shows the owner's view, hooks its end listener,
 * starts its frame drawable and records the start time.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.view.View;

final class DelayedShow implements Runnable {
	final DrawableAnim owner;
	DelayedShow(DrawableAnim owner){
		this.owner=owner;
	}
	@Override
	public final void run() {
		owner.view.setVisibility(View.VISIBLE);
		owner.drawable.setEndCallback(owner.animListener);
		owner.drawable.start();
		owner.startTime = System.currentTimeMillis();
	}
}
