/*
 * Mutable holder for eight integer character stats (politics, command, hp, attack, defense, speed,
 * intellect, luck), each filled through its own setter and zero until set. Only hp, command and
 * luck can be read back through getters; the other five have setters alone.
 */
package com.branelia.sgqlz.uc.model;

public final class Attributes {

	private int politics;
	
	private int command;
	
	private int hp;
	
	private int attack;
	
	private int defense;
	
	private int speed;
	
	private int intellect;
	
	private int luck;

	public int getHp() {
		return hp;
	}

	public void setPolitics(int politics) {
		this.politics = politics;
	}

	public int getCommand() {
		return command;
	}

	public void setHp(int hp) {
		this.hp = hp;
	}

	public void setAttack(int attack) {
		this.attack = attack;
	}

	public void setDefense(int defense) {
		this.defense = defense;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public void setIntellect(int intellect) {
		this.intellect = intellect;
	}

	public void setCommand(int command) {
		this.command = command;
	}

	public int getLuck() {
		return luck;
	}

	public void setLuck(int luck) {
		this.luck = luck;
	}

}
