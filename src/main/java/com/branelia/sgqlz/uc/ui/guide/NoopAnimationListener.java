/*
 * Animation listener whose start, end and repeat callbacks all do nothing; it only keeps a
 * reference to its guide.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.animation.Animation;

final class NoopAnimationListener implements Animation.AnimationListener {
	
	final GuideOverlay guide;
	
	NoopAnimationListener(final GuideOverlay guide) {
		this.guide = guide;
	}

	@Override
	public void onAnimationEnd(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

}
