/*
 * Listens to one ViewGroup's animation on an EquipUpgradePage. onAnimationEnd hides the group and
 * posts this object on the page controller's handler 100 ms later. run then clears the group's
 * animation and removes it from page.animLayout.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.ViewGroup;
import android.view.animation.Animation;

import com.branelia.sgqlz.uc.util.ViewUtil;

/**
 * Takes the floating upgrade value off the page once its animation has ended. The removal is
 * posted, since a view cannot be removed inside its own animation callback.
 */
final class UpgradeAnimListener implements Animation.AnimationListener, Runnable {
	final EquipUpgradePage page;
	private final ViewGroup group;

	UpgradeAnimListener(EquipUpgradePage page, ViewGroup group) {
		this.page = page;
		this.group = group;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		ViewUtil.hide(group);
		page.controller.getHandler().postDelayed(this, 100L);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void run() {
		// Does nothing when animLayout is null or no longer holds the group, so a late or repeated
		// run changes nothing.
		if (page.animLayout != null && page.animLayout.indexOfChild(group) != -1) {
			group.clearAnimation();
			page.animLayout.removeView(group);
		}
	}
}
