/*
 * When the front-scale animation ends, this completes the card flip by calling the owner's
 * callback, skipping a null one.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.view.animation.Animation;

import com.branelia.sgqlz.uc.ui.adapter.AnimationListenerAdapter;

final class FlipBackListener extends AnimationListenerAdapter {
	final CardFlipAnimator owner;

	FlipBackListener(CardFlipAnimator owner) {
		this.owner = owner;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		if (owner.callback != null) {
			owner.callback.onComplete();
		}
	}
}
