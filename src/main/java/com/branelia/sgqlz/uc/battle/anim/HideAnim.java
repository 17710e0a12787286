/*
 * TimedAnim that hides its view when it finishes: onFinish clears the view's animation and sets it
 * INVISIBLE, keeping its layout space, before the base class finish runs.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

public final class HideAnim extends TimedAnim {

	private ViewGroup parent;
	private long startTime2;

	public HideAnim(ViewGroup parent, View view, Animation anim) {
		super(view, anim, true);
		this.parent = parent;
	}

	@Override
	protected void onFinish() {
		view.clearAnimation();
		view.setVisibility(View.INVISIBLE);
		super.onFinish();
	}

	@Override
	protected void onStart() {
		startTime2 = System.currentTimeMillis();
	}
}
