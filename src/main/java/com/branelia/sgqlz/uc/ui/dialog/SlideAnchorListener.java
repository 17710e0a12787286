/*
 * When the animation it listens to ends, places the slide view to the left of and above the left
 * anchor and spins it three times. After that, ResetOverlayListener starts the overlay reset and
 * the idle steps that lead to completion.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import com.branelia.sgqlz.uc.battle.anim.BattleAnimFactory;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.util.ViewUtil;

final class SlideAnchorListener implements AnimationListener {
	final BattleResultEndListener owner;

	SlideAnchorListener(BattleResultEndListener owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(Animation anim) {
		int top = owner.owner.animView.anchor.getTop();
		int left = owner.owner.animView.anchor.getLeft();
		int sw = owner.owner.animView.slideView.getWidth();
		int sh = owner.owner.animView.slideView.getHeight();
		// place the slide view to the left of and above the anchor
		int leftMargin = (int) (left - 70 * GameContext.density - sw / 2);
		// The sw / 2 term is integer division, so an odd width drops half a pixel before the float
		// sum, and the cast then truncates; for example, density 1.5, left 200 and width 101 give
		// 200 - 105 - 50 = 45.
		int topMargin = (int) (top - 10 * GameContext.density);
		ViewUtil.setFrameMargins(owner.owner.animView.slideView, leftMargin, topMargin, 0, 0,
				Gravity.LEFT | Gravity.TOP);
		owner.owner.animView.slideView.layout(leftMargin, topMargin, leftMargin + sw, topMargin + sh);
		anim = BattleAnimFactory.spinRepeatThrice();
		owner.owner.animView.slideView.startAnimation(anim);
		anim.setAnimationListener(new ResetOverlayListener(this));
	}

	public void onAnimationRepeat(Animation anim) {
	}

	public void onAnimationStart(Animation anim) {
	}
}
