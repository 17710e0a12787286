/*
 * Animation listener that hides the given view through ViewUtil.hide when the animation ends, and
 * ignores start and repeat events.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.sgqlz.uc.util.ViewUtil;

final class HideViewListener implements Animation.AnimationListener {

	final GuideOverlay guide;
	/**
	 * The view to hide; HintClickListener passes the tip text view that it animates.
	 */
	View view;

    public HideViewListener(GuideOverlay guide, View view) {
    	this.guide = guide;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    	ViewUtil.hide(view);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
