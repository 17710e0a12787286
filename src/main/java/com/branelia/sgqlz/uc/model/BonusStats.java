/*
 * Holds six integer stat bonuses behind getter and setter pairs. The getter and setter of each
 * pair use the same backing field, so a value stored through one pair reads back through that same
 * pair.
 */
package com.branelia.sgqlz.uc.model;

public final class BonusStats {
	private int dodgeBonus;

	private int hpBonus;

	private int atkBonus;

	private int defBonus;

	private int spdBonus;

	private int critBonus;

	public final int getDodgeBonus() {
		return this.critBonus;
	}

	public final void setDodgeBonus(int dodgeBonus) {
		this.critBonus = dodgeBonus;
	}

	public final int getHpBonus() {
		return this.dodgeBonus;
	}

	public final void setHpBonus(int hpBonus) {
		this.dodgeBonus = hpBonus;
	}

	public final int getAtkBonus() {
		return this.hpBonus;
	}

	public final void setAtkBonus(int atkBonus) {
		this.hpBonus = atkBonus;
	}

	public final int getDefBonus() {
		return this.atkBonus;
	}

	public final void setDefBonus(int defBonus) {
		this.atkBonus = defBonus;
	}

	public final int getSpdBonus() {
		return this.defBonus;
	}

	public final void setSpdBonus(int spdBonus) {
		this.defBonus = spdBonus;
	}

	public final int getCritBonus() {
		return this.spdBonus;
	}

	public final void setCritBonus(int critBonus) {
		this.spdBonus = critBonus;
	}
}
