/*
 * Opens the props panel for one of the player's own heroes, looked up by id in the session's hero
 * set.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.Army2;

/**
 * Read-only information window of one of the player's heroes, opened from a hero icon.
 */
public final class HeroInfoWindow extends HeroPropsPanel {

	/**
	 * Only the player's own generals are found by id; for any other id nothing opens.
	 */
	public final void open(long heroId, boolean forBattle) {
		Army2 hero = SessionData.heroes.findHeroById(heroId);
		if (hero != null) {
			setHero(hero);
			setActive(forBattle);
		}
	}

	@Override
	protected final void initView() {
		// The base view is built before the title is set, so the title set here replaces the base
		// title.
		super.initView();
		super.setTitle("将领信息");
	}
}
