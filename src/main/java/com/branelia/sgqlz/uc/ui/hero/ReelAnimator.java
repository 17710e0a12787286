/*
 * Plays the draw's result animation over the slot machine page. start writes the multiplier into
 * the result label, shows the animation layout and scales it from half size to full about its
 * centre while it fades to 0.3 alpha over 800 ms. The animation's end is handled by a
 * LayoutAnimationListener holding this animator.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.util.ViewUtil;

/**
 * Plays the result of a draw over the stopped reels; once it ends the page shows the prize.
 */
final class ReelAnimator {
	final SlotMachinePage page;

	ReelAnimator(SlotMachinePage page) {
		this.page = page;
	}

	final void start() {
		View animLayout = page.rootView.findViewById(R.id.animLayout);
		// A resultCode of 36 shows ×36 and 6 shows ×6; a 1 leaves the label empty.
		String text = page.resultCode == 36 ? "×36" : page.resultCode == 6 ? "×6" : "";
		ViewUtil.setTextOfChild(animLayout, R.id.result, text);
		ViewUtil.show(animLayout);
		// true makes the scale and the fade share one interpolator, so the two run in step.
		AnimationSet set = new AnimationSet(true);
		set.addAnimation(new ScaleAnimation(0.5F, 1.0F, 0.5F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 0.5F));
		set.addAnimation(new AlphaAnimation(1.0F, 0.3F));
		set.setDuration(800L);
		set.setAnimationListener(new LayoutAnimationListener(this));
		animLayout.startAnimation(set);
	}
}
