/*
 * Each time the panel shows, runs the evolve list's own onShow and then runs and clears a one-shot
 * static callback.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.Callback;

/**
 * The evolve list as opened from the hero hall. A callback the tutorial leaves here runs once
 * the list shows.
 */
public final class FirstItemPanel extends HeroEvolveListWindow {
	public static Callback callback = null;

	/**
	 * Whether the panel is not the one on top already.
	 */
	public static boolean canShow() {
		return !(GameContext.getHost().getCurrentPanel() instanceof FirstItemPanel);
	}

	@Override
	public final void onShow() {
		super.onShow();
		if (callback != null) {
			Callback pending = callback;
			// The field is cleared before the callback runs, so a callback that reshows the panel
			// cannot run again.
			callback = null;
			pending.onComplete();
		}
	}
}
