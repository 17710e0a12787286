package com.branelia.sgqlz.uc.model;

/**
 * Skill record; cost and cooldown are settable but not readable here.
 */
public final class Skill {
	private int id;
	private int level;
	private int rank;
	private int cost;
	private int cooldown;
	private int power;

	public final int getLevel() {
		return this.level;
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	public final int getId() {
		return this.id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final int getRank() {
		return this.rank;
	}

	public final void setRank(int rank) {
		this.rank = rank;
	}

	public final int getPower() {
		return this.power;
	}

	public final void setCost(int cost) {
		this.cost = cost;
	}

	public final void setCooldown(int cooldown) {
		this.cooldown = cooldown;
	}

	public final void setPower(int power) {
		this.power = power;
	}
}
