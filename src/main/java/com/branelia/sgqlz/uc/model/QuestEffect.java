/*
 * Describes one quest reward or cost: the sign of value tells a cost from a gain, getAmount gives
 * its size either way, and type tells which of the item, hero or troop lookups applies to id. Each
 * lookup reads its own CacheManager table and returns null when that table raises GameException;
 * none of them checks type, so the caller picks the one that matches.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;

/**
 * One reward or cost of a quest: its kind (1 resource, 2 item, 3 hero, 4 troop), the id of the
 * thing given (an attribute type, item, hero or troop), the quest and the value (negative for a
 * cost).
 */
public final class QuestEffect {
	private int type;
	private int id;
	private int questId;
	private int value;

	public final int getType() {
		return type;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final int getQuestId() {
		return questId;
	}

	public final void setQuestId(int questId) {
		this.questId = questId;
	}

	public final int getValue() {
		return value;
	}

	public final void setValue(int value) {
		this.value = value;
	}

	/**
	 * Size without sign: a value of -50 (a cost) and one of 50 (a gain) both give 50.
	 */
	public final int getAmount() {
		return Math.abs(value);
	}

	public final boolean isCost() {
		return value < 0;
	}

	public final boolean isResource() {
		return type == 1;
	}

	public final boolean isItem() {
		return type == 2;
	}

	public final boolean isHero() {
		return type == 3;
	}

	public final boolean isTroop() {
		return type == 4;
	}

	public final SkillProperty getItem() {
		try {
			return (SkillProperty) CacheManager.propItemTable.get(Integer.valueOf(id));
		} catch (GameException e) {
			return null;
		}
	}

	public final BaseInfo getHero() {
		try {
			return (BaseInfo) CacheManager.heroPropTable.get(Integer.valueOf(id));
		} catch (GameException e) {
			return null;
		}
	}

	public final ItemTemplate getTroop() {
		try {
			return (ItemTemplate) CacheManager.propTroopTable.get(Integer.valueOf(id));
		} catch (GameException e) {
			return null;
		}
	}
}
