/*
 * Holds seven mutable int combat values for one unit: hp, mp, atk, def, speed, crit and dodge.
 * Each is read and written through its own getter and setter, with no checks and nothing derived,
 * so any int, negative or zero included, is stored as given. Every value starts at 0 until its
 * setter is called.
 */
package com.branelia.sgqlz.uc.model;

public final class Attributes2 {
	private int hp;
	private int mp;
	private int atk;
	private int def;
	private int speed;
	private int crit;
	private int dodge;

	public final int getHp() {
		return this.hp;
	}

	public final int getAtk() {
		return this.atk;
	}

	public final void setAtk(int atk) {
		this.atk = atk;
	}

	public final int getCrit() {
		return this.crit;
	}

	public final void setHp(int hp) {
		this.hp = hp;
	}

	public final int getSpeed() {
		return this.speed;
	}

	public final void setCrit(int crit) {
		this.crit = crit;
	}

	public final int getDef() {
		return this.def;
	}

	public final void setSpeed(int speed) {
		this.speed = speed;
	}

	public final int getMp() {
		return this.mp;
	}

	public final void setDef(int def) {
		this.def = def;
	}

	public final int getDodge() {
		return this.dodge;
	}

	public final void setMp(int mp) {
		this.mp = mp;
	}

	public final void setDodge(int dodge) {
		this.dodge = dodge;
	}
}
