/*
 * Deferred form of TimedAnim's immediate start: runs onStart, then shows the view and starts its
 * animation if one is set.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.view.View;

final class DelayedStart implements Runnable {
	final TimedAnim owner;
	DelayedStart(TimedAnim owner){
		this.owner=owner;
	}
	@Override
	public final void run() {
		owner.onStart();
		if (owner.animation != null) {
			owner.view.setVisibility(View.VISIBLE);
			owner.view.startAnimation(owner.animation);
		}
	}
}
