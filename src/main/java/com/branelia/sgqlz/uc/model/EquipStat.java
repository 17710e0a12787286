/*
 * Plain holder for one equipment stat entry: id, name, icon, description, rate, four combat stats
 * and a bonus. Gear looks an entry up in CacheManager.chestTable and reads only rate and bonus,
 * multiplying them together as a percentage of a base value in Gear.calcValue.
 */
package com.branelia.sgqlz.uc.model;

public final class EquipStat {
	private int id;
	private String name;
	private String icon;
	private String desc;
	/**
	 * Gear.calcValue multiplies this by bonus and the base value, then divides by 100.
	 */
	private int rate;
	private int hp;
	private int attack;
	private int defense;
	private int speed;
	private int bonus;

	public int getId() {
		return id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getRate() {
		return rate;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setAttack(int attack) {
		this.attack = attack;
	}

	public String getName() {
		return name;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setDefense(int defense) {
		this.defense = defense;
	}

	public String getDesc() {
		return desc;
	}

	public void setHp(int hp) {
		this.hp = hp;
	}

	public String getIcon() {
		return icon;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public int getBonus() {
		return bonus;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public void setBonus(int bonus) {
		this.bonus = bonus;
	}
}
