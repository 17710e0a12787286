/*
 * Pairs an exchange with its hero, where heroLoaded tells a hero not yet looked up apart from one
 * looked up and not found, since hero is null in both cases.
 */
package com.branelia.sgqlz.uc.model;

/**
 * An exchange offer as listed: the exchange row and the hero it recruits, once loaded.
 */
public final class RecruitExchangeEntry {
	private RecruitExchange exchange;
	private Equipment hero;
	private boolean heroLoaded;

	public final RecruitExchange getExchange() {
		return exchange;
	}

	public final void setExchange(RecruitExchange exchange) {
		this.exchange = exchange;
	}

	public final Equipment getHero() {
		return hero;
	}

	/**
	 * Marks the hero loaded, also when the lookup gave none, so it is not looked up again.
	 */
	public final void setHero(Equipment hero) {
		this.hero = hero;
		this.heroLoaded = true;
	}

	public final boolean isHeroLoaded() {
		return heroLoaded;
	}
}
