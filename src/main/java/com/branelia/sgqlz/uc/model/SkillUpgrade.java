package com.branelia.sgqlz.uc.model;

/**
 * One row of hero_skill_upgrade.csv: the skill (also the id of the book it takes), the level and the number of books it costs.
 */
public final class SkillUpgrade {
	private int skillId;
	private int level;
	private int cost;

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
}
