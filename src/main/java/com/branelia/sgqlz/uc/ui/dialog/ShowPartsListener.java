/*
 * When the animation it listens to ends, starts three animations at once on the battle view. The
 * top view spins down and leads into the overlay reset and completion chain. The left anchor is
 * shown and rises, and its slide view is placed once that rise ends. The right anchor is shown and
 * rises, and its panel is placed as soon as that rise begins.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import com.branelia.sgqlz.uc.battle.anim.BattleAnimFactory;

final class ShowPartsListener implements AnimationListener {
	final BattleResultEndListener owner;

	ShowPartsListener(BattleResultEndListener owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(Animation anim) {
		anim = BattleAnimFactory.spinDecelerate();
		owner.owner.animView.topView.startAnimation(anim);
		anim.setAnimationListener(new ResetOverlayAfterPartsListener(this));
		
		anim = BattleAnimFactory.tiltLeftRise();
		owner.owner.animView.anchor.setVisibility(View.VISIBLE);
		owner.owner.animView.anchor.startAnimation(anim);
		anim.setAnimationListener(new PositionPanelListener(owner.owner.animView));

		anim = BattleAnimFactory.tiltRightRise();
		owner.owner.animView.rightAnchor.setVisibility(View.VISIBLE);
		owner.owner.animView.rightAnchor.startAnimation(anim);
		anim.setAnimationListener(new ShowRightPanelListener(owner.owner.animView, true));
	}

	public void onAnimationRepeat(Animation anim) {
	}

	public void onAnimationStart(Animation anim) {
	}
}
