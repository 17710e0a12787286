/*
 * Holds eight integer combat attributes. Each attribute has a setter, but only heal, attack and
 * crit have getters.
 */
package com.branelia.sgqlz.uc.model;

public final class CombatStats {
	private int attack;
	private int defense;
	private int speed;
	private int hit;
	private int dodge;
	private int crit;
	private int resist;
	private int heal;

	public final int getHeal() {
		return this.heal;
	}

	public final void setHeal(int heal) {
		this.heal = heal;
	}

	public final int getAttack() {
		return this.attack;
	}

	public final void setDodge(int dodge) {
		this.dodge = dodge;
	}

	public final int getCrit() {
		return this.crit;
	}

	public final void setResist(int resist) {
		this.resist = resist;
	}

	public final void setAttack(int attack) {
		this.attack = attack;
	}

	public final void setDefense(int defense) {
		this.defense = defense;
	}

	public final void setSpeed(int speed) {
		this.speed = speed;
	}

	public final void setHit(int hit) {
		this.hit = hit;
	}

	public final void setCrit(int crit) {
		this.crit = crit;
	}
}
