/*
 * Plain holder for eight raw stat integers, each zero until its setter is called and read back
 * through a matching getter.
 */
package com.branelia.sgqlz.uc.model;

public final class RawStats {

	private int rawLuck;

	private int rawIntellect;

	private int rawSpeed;

	private int rawDefense;

	private int rawAttack;

	private int rawHp;

	private int rawCommand;

	private int rawPolitics;

	public int getRawPolitics() {
		return rawPolitics;
	}

	public void setRawPolitics(int rawPolitics) {
		this.rawPolitics = rawPolitics;
	}

	public int getRawHp() {
		return rawHp;
	}

	public void setRawHp(int rawHp) {
		this.rawHp = rawHp;
	}

	public int getRawAttack() {
		return rawAttack;
	}

	public void setRawAttack(int rawAttack) {
		this.rawAttack = rawAttack;
	}

	public int getRawDefense() {
		return rawDefense;
	}

	public void setRawDefense(int rawDefense) {
		this.rawDefense = rawDefense;
	}

	public int getRawSpeed() {
		return rawSpeed;
	}

	public void setRawSpeed(int rawSpeed) {
		this.rawSpeed = rawSpeed;
	}

	public int getRawIntellect() {
		return rawIntellect;
	}

	public void setRawIntellect(int rawIntellect) {
		this.rawIntellect = rawIntellect;
	}

	public int getRawCommand() {
		return rawCommand;
	}

	public void setRawCommand(int rawCommand) {
		this.rawCommand = rawCommand;
	}

	public int getRawLuck() {
		return rawLuck;
	}

	public void setRawLuck(int rawLuck) {
		this.rawLuck = rawLuck;
	}
}
