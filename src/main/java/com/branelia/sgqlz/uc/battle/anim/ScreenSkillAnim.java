/*
 * Timed view animation for the full-screen skill display. TimedAnim plays the given animation on
 * the parent view. onFinish first clears the view animation on thirteen children of screenView,
 * then hides the same thirteen, then runs TimedAnim's finish step.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class ScreenSkillAnim extends TimedAnim {
	private View screenView;

	public ScreenSkillAnim(View parent, View screenView, Animation animation) {
		// clearOnEnd is false, so TimedAnim.stop only detaches the animation listener and leaves
		// the parent view as it is.
		super(parent, animation, false);
		this.screenView = screenView;
	}

	@Override
	protected final void onFinish() {
		// Each child is looked up by id in screenView, so its layout must contain all thirteen
		// ids.
		screenView.findViewById(R.id.screenSkillFrame).clearAnimation();
		screenView.findViewById(R.id.screenSkillImg).clearAnimation();
		screenView.findViewById(R.id.screenSkillName).clearAnimation();
		screenView.findViewById(R.id.screenHeroIcon).clearAnimation();
		screenView.findViewById(R.id.screenHeroIcon1).clearAnimation();
		screenView.findViewById(R.id.screenHeroIcon2).clearAnimation();
		screenView.findViewById(R.id.screenSkillBg).clearAnimation();
		screenView.findViewById(R.id.short_light0).clearAnimation();
		screenView.findViewById(R.id.short_light1).clearAnimation();
		screenView.findViewById(R.id.long_light0).clearAnimation();
		screenView.findViewById(R.id.long_light1).clearAnimation();
		screenView.findViewById(R.id.short_light0_below).clearAnimation();
		screenView.findViewById(R.id.short_light1_below).clearAnimation();

		ViewUtil.hide(screenView.findViewById(R.id.screenSkillFrame));
		ViewUtil.hide(screenView.findViewById(R.id.screenSkillImg));
		ViewUtil.hide(screenView.findViewById(R.id.screenSkillName));
		ViewUtil.hide(screenView.findViewById(R.id.screenHeroIcon));
		ViewUtil.hide(screenView.findViewById(R.id.screenHeroIcon1));
		ViewUtil.hide(screenView.findViewById(R.id.screenHeroIcon2));
		ViewUtil.hide(screenView.findViewById(R.id.screenSkillBg));
		ViewUtil.hide(screenView.findViewById(R.id.short_light0));
		ViewUtil.hide(screenView.findViewById(R.id.short_light1));
		ViewUtil.hide(screenView.findViewById(R.id.long_light0));
		ViewUtil.hide(screenView.findViewById(R.id.long_light1));
		ViewUtil.hide(screenView.findViewById(R.id.short_light1_below));
		ViewUtil.hide(screenView.findViewById(R.id.short_light0_below));
		// TimedAnim.onFinish runs last, after every child is hidden.
		super.onFinish();
	}
}
