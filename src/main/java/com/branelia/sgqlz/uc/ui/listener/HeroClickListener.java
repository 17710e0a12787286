/*
 * Each click creates a new HeroInfoWindow, gives it the stored hero and calls setActive(false) on
 * it; no window is reused between clicks.
 */
package com.branelia.sgqlz.uc.ui.listener;

import android.view.View;

import com.branelia.sgqlz.uc.model.BaseHeroInfoClient;
import com.branelia.sgqlz.uc.ui.hero.HeroInfoWindow;

/**
 * Shows the hero of a troop card.
 */
public final class HeroClickListener implements View.OnClickListener {
	private final BaseHeroInfoClient hero;

	public HeroClickListener(BaseHeroInfoClient hero) {
		this.hero = hero;
	}

	@Override
	public final void onClick(View v) {
		HeroInfoWindow window = new HeroInfoWindow();
		window.setHero(hero);
		window.setActive(false);
	}
}
