/*
 * Wraps a CounterInfo fixed at construction with the attacker and defender players, the notice
 * text and an owner key, all of which are set afterwards through setters.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.message2.CounterInfo;

/**
 * A wanted order or attack notice: its counter (time stamp, attacker id as amount, target id as
 * quantity), the two players once loaded, the notice text and the owner's key.
 */
public final class AttackNotice {
	private CounterInfo counter;
	private ArmyInfo attacker;
	private ArmyInfo defender;
	private String notice;
	private String ownerKey;

	/**
	 * The counter is stored as passed, null included, and has no setter.
	 */
	public AttackNotice(CounterInfo counter) {
		this.counter = counter;
	}

	public final CounterInfo getCounter() {
		return counter;
	}

	public final ArmyInfo getAttacker() {
		return attacker;
	}

	public final void setAttacker(ArmyInfo attacker) {
		this.attacker = attacker;
	}

	public final ArmyInfo getDefender() {
		return defender;
	}

	public final void setDefender(ArmyInfo defender) {
		this.defender = defender;
	}

	public final String getNotice() {
		return notice;
	}

	public final void setNotice(String notice) {
		this.notice = notice;
	}

	public final void setOwnerKey(String ownerKey) {
		this.ownerKey = ownerKey;
	}
}
