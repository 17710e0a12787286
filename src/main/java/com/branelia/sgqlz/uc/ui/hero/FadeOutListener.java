/*
 * Animation listener that hides its view when the animation ends, then posts a task to the host
 * activity's handler 100 ms later to detach the view from the host container.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.sgqlz.uc.util.ViewUtil;

final class FadeOutListener implements Animation.AnimationListener {
	final HeroPatronizeWindow host;
	View view;

	public FadeOutListener(HeroPatronizeWindow host, View view) {
		this.host = host;
		this.view = view;
	}

	public void onAnimationEnd(Animation animation) {
		ViewUtil.hide(view);
		host.activity.getHandler().postDelayed(new RemoveViewTask2(this), 100);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
