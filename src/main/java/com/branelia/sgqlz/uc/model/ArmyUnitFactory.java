/*
 * Turns a PlayerStat into one battle unit by reading three of its fields, and lets a hero
 * Equipment be bound afterwards.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.message2.PlayerStat;

/**
 * One unit of a battle side: the hero it carries (empty, id 0, until bound), the hero id and
 * equipment id from the message, and its role.
 */
public final class ArmyUnitFactory {
	private long heroId;
	private int role;
	private int equipId;
	/**
	 * A fresh Equipment rather than null, so getHero returns an object even before bindHero.
	 */
	private Equipment hero = new Equipment();

	/**
	 * The time stamp is the hero id, the index the role and the count the equipment id.
	 */
	public static ArmyUnitFactory create(PlayerStat stat) {
		ArmyUnitFactory unit = new ArmyUnitFactory();
		// Each value is unboxed, so a PlayerStat missing any of these three values throws
		// NullPointerException.
		unit.heroId = stat.getTimestamp().longValue();
		unit.role = stat.getIndex().intValue();
		unit.equipId = stat.getCount().intValue();
		return unit;
	}

	public final long getHeroId() {
		return heroId;
	}

	public final int getRole() {
		return role;
	}

	public final int getEquipId() {
		return equipId;
	}

	public final Equipment getHero() {
		return hero;
	}

	public final void bindHero(Equipment hero) {
		this.hero = hero;
	}
}
