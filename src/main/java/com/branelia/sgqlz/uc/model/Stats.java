/*
 * Holds five independent int stats: strength, agility, intellect, stamina and luck, each with a
 * plain getter and setter. Nothing validates or combines them, so negative or zero values are kept
 * as given, and every stat starts at 0.
 */
package com.branelia.sgqlz.uc.model;

public final class Stats {
	private int strength;
	private int agility;
	private int intellect;
	private int stamina;
	private int luck;

	public final int getStrength() {
		return this.strength;
	}

	public final void setStrength(int strength) {
		this.strength = strength;
	}

	public final int getAgility() {
		return this.agility;
	}

	public final void setAgility(int agility) {
		this.agility = agility;
	}

	public final int getIntellect() {
		return this.intellect;
	}

	public final void setIntellect(int intellect) {
		this.intellect = intellect;
	}

	public final int getStamina() {
		return this.stamina;
	}

	public final void setStamina(int stamina) {
		this.stamina = stamina;
	}

	public final int getLuck() {
		return this.luck;
	}

	public final void setLuck(int luck) {
		this.luck = luck;
	}
}
