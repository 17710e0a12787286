/*
 * At the midpoint of a card flip, after back-scale ends, this swaps the card's reverse image for
 * its front and starts front-scale, whose listener completes the flip.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.ui.adapter.AnimationListenerAdapter;

final class FlipFrontListener extends AnimationListenerAdapter {
	final CardFlipAnimator owner;
	private View cardView;

	public FlipFrontListener(CardFlipAnimator owner, View card) {
		this.owner = owner;
		this.cardView = card;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// With a null card view the second stage never starts, so the owner's callback is never
		// called.
		if (cardView != null) {
			// Once flipped, the card no longer responds to clicks.
			cardView.setOnClickListener(null);

			// 隐藏起始图
			ViewUtil.hide(cardView.findViewById(R.id.reverse));

			// 显示结束图
			ViewUtil.show(cardView.findViewById(R.id.front));

			Animation scale = AnimationUtils.loadAnimation(GameContext.getInstance()
					.getContext(), R.anim.front_scale);
			// The listener keeps the same owner so its callback runs at the very end.
			scale.setAnimationListener(new FlipBackListener(this.owner));
			cardView.startAnimation(scale);
		}
	}
}
