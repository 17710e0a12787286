/*
 * Holds one skill upgrade row: for the given level of the skill, the cost value plus amount copies
 * of the book item itemId.
 */
package com.branelia.sgqlz.uc.model;

/**
 * One row of hero_skill_upgrade.csv: the skill, the level, its cost, and the book (an item) and the
 * number of books it takes.
 */
public final class SkillUpgrade {
	private int skillId;
	private int level;
	private int cost;
	private int itemId;
	private int amount;

	public final int getSkillId() {
		return skillId;
	}

	public final void setSkillId(int skillId) {
		this.skillId = skillId;
	}

	public final int getLevel() {
		return level;
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	public final int getCost() {
		return cost;
	}

	public final void setCost(int cost) {
		this.cost = cost;
	}

	public final int getItemId() {
		return itemId;
	}

	public final void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public final int getAmount() {
		return amount;
	}

	public final void setAmount(int amount) {
		this.amount = amount;
	}
}
