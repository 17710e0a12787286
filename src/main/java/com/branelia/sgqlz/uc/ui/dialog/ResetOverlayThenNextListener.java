/*
 * Second idle step of the chain: resets the overlay again, plays another 500 ms idle move on the
 * hint view, then lets CompleteAnimListener finish the battle animation.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import com.branelia.sgqlz.uc.battle.anim.BattleAnimFactory;

final class ResetOverlayThenNextListener implements AnimationListener {
	final BattleAnimView owner;

	ResetOverlayThenNextListener(BattleAnimView owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(Animation anim) {
		owner.resetOverlay();
		owner.hintView.clearAnimation();
		anim = BattleAnimFactory.idleTranslateTimed(500);
		owner.hintView.startAnimation(anim);
		anim.setAnimationListener(new CompleteAnimListener(this));
	}

	public void onAnimationRepeat(Animation anim) {
	}

	public void onAnimationStart(Animation anim) {
	}

}
