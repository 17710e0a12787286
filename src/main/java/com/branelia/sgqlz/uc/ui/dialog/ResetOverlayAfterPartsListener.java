/*
 * After the top view's spin started by ShowPartsListener ends, resets the overlay and plays a 500
 * ms idle step on the hint view, then hands on to ResetOverlayThenNextListener for a second step.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import com.branelia.sgqlz.uc.battle.anim.BattleAnimFactory;

final class ResetOverlayAfterPartsListener implements AnimationListener {
	final ShowPartsListener owner;

	ResetOverlayAfterPartsListener(ShowPartsListener owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(Animation anim) {
		owner.owner.owner.animView.resetOverlay();
		// Clearing first stops any animation still on the hint view before the new one starts.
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
