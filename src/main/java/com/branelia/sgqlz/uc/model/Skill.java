/*
 * Holds the values of one skill level as mutable ints, each written by its own setter with no
 * range checks.
 */
package com.branelia.sgqlz.uc.model;

public final class Skill {
	private int id;
	private int level;
	private int rank;
	private int cost;
	private int cooldown;
	private int power;
	private int exp;
	private int hp;
	/**
	 * Set by setEnergy and read back only through getCap, so renaming either one must keep the
	 * pair in step.
	 */
	private int energy;
	/**
	 * Set by setMoney and read back only through getBonus.
	 */
	private int money;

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

	/**
	 * Experience needed to reach the next level.
	 */
	public final int getExp() {
		return exp;
	}

	public final void setExp(int exp) {
		this.exp = exp;
	}

	public final void setHp(int hp) {
		this.hp = hp;
	}

	/**
	 * The stamina (energy) cap at this level.
	 */
	public final int getCap() {
		return energy;
	}

	public final void setEnergy(int energy) {
		this.energy = energy;
	}

	/**
	 * The money bonus of this level.
	 */
	public final int getBonus() {
		return money;
	}

	public final void setMoney(int money) {
		this.money = money;
	}
}
