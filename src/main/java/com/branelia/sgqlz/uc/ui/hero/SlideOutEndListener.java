/*
 * Collapses the castle info panel through hideCastleInfo when the slide-out animation ends.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.animation.Animation;

/**
 * Once the castle info panel has slid out, it collapses back to its popup button.
 */
final class SlideOutEndListener implements Animation.AnimationListener {
	final CastleMainPage page;

	SlideOutEndListener(CastleMainPage page) {
		this.page = page;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		CastleMainPage.hideCastleInfo(page);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
