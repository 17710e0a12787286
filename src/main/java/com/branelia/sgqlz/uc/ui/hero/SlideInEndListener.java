/*
 * Hides the castle page's info popup button when the slide-in animation ends.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.animation.Animation;

import com.branelia.sgqlz.uc.util.ViewUtil;

/**
 * Once the castle info panel has slid in, its popup button is taken away.
 */
final class SlideInEndListener implements Animation.AnimationListener {
	final CastleMainPage page;

	SlideInEndListener(CastleMainPage page) {
		this.page = page;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Only the end of the animation acts; start and repeat do nothing.
		ViewUtil.hide(page.infoPopupButton);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
