/*
 * Runs the same step as the one after the parts, but is reached once the slide view's triple spin
 * from SlideAnchorListener ends: it resets the overlay, runs a 500 ms idle move on the hint view
 * and chains to ResetOverlayThenNextListener.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import com.branelia.sgqlz.uc.battle.anim.BattleAnimFactory;

final class ResetOverlayListener implements AnimationListener {
	final SlideAnchorListener owner;

	ResetOverlayListener(SlideAnchorListener owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(Animation anim) {
		owner.owner.owner.animView.resetOverlay();
		owner.owner.owner.animView.hintView.clearAnimation();
		anim = BattleAnimFactory.idleTranslateTimed(500);
		owner.owner.owner.animView.hintView.startAnimation(anim);
		anim.setAnimationListener(new ResetOverlayThenNextListener(owner.owner.owner.animView));
	}

	public void onAnimationRepeat(Animation anim) {
	}

	public void onAnimationStart(Animation anim) {
	}

}
