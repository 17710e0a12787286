/*
 * Holds one hero slot and derives two things from it: canEvolve compares a level against value,
 * and getEquipment builds a unit through CacheManager's hero table. evolvedId and baseInfo have no
 * setters, so on objects made here they stay 0 and null. skills can only grow through the list
 * that getSkills returns.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;

import java.util.ArrayList;
import java.util.List;

/**
 * A hero's place in a formation or level table: the hero id and kind, its value, base level and
 * evolution, its attributes and skills, and the prop_hero row.
 */
public final class HeroSlot {
	private int id;
	private int heroId;
	private int kind;
	private int value;
	private int baseLevel;
	private int evolvedId;
	private List attributes = new ArrayList();
	private List skills = new ArrayList();
	private BaseInfo baseInfo;

	/**
	 * The unit image of the slot's hero; null when it cannot be found.
	 */
	public static Equipment getEquipment(HeroSlot slot) {
		try {
			// Passes the hero id as both the first and the third argument, with 0 between them; a
			// GameException becomes null, so callers must check the result.
			return CacheManager.heroTable.createHeroUnit(slot.heroId, 0, slot.heroId);
		} catch (GameException e) {
			return null;
		}
	}

	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final int getHeroId() {
		return heroId;
	}

	public final void setHeroId(int heroId) {
		this.heroId = heroId;
	}

	public final int getKind() {
		return kind;
	}

	public final void setKind(int kind) {
		this.kind = kind;
	}

	public final int getValue() {
		return value;
	}

	public final void setValue(int value) {
		this.value = value;
	}

	public final int getBaseLevel() {
		return baseLevel;
	}

	public final void setBaseLevel(int baseLevel) {
		this.baseLevel = baseLevel;
	}

	public final int getEvolvedId() {
		return evolvedId;
	}

	/**
	 * True when this slot evolves into another hero and the given level reaches the slot's value
	 * (its level requirement).
	 */
	public final boolean canEvolve(int level) {
		// Example: with evolvedId 12 and value 30 this gives false at level 29 and true at level
		// 30; an evolvedId of 0 always gives false.
		return evolvedId > 0 && level >= value;
	}

	public final List getAttributes() {
		return attributes;
	}

	public final void setAttributes(List attributes) {
		this.attributes = attributes;
	}

	public final List getSkills() {
		return skills;
	}

	public final BaseInfo getBaseInfo() {
		return baseInfo;
	}
}
