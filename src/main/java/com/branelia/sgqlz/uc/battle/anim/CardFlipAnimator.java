/*
 * A card flip runs in two stages: the back-scale animation plays first, then its end listener
 * swaps the faces and plays front-scale, whose end runs the callback.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.Callback;

public final class CardFlipAnimator {
	private View view;
	Callback callback;

	public CardFlipAnimator(View view, Callback callback) {
		this.view = view;
		this.callback = callback;
	}

	public final void startFlip() {
		final Animation animation = AnimationUtils.loadAnimation(GameContext
				.getInstance().getContext(), R.anim.back_scale);
		animation.setAnimationListener(new FlipFrontListener(this, view));
		// Clearing first drops any animation still on the view before the flip begins.
		view.clearAnimation();
		view.startAnimation(animation);
	}
}
