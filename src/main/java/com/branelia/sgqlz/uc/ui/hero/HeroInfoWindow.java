package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.config.SessionData;

/**
 * Read-only information window of one of the player's heroes, opened from a hero icon.
 */
public final class HeroInfoWindow extends HeroPropsPanel {

	public final void open(long heroId, boolean forBattle) {
		setHero(SessionData.heroes.findHeroById(heroId));
		setActive(forBattle);
	}

	@Override
	protected final void initView() {
		super.initView();
		super.setTitle("将领信息");
	}
}
