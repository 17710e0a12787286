/*
 * Holds two player ids and the ArmyInfo objects matched to them. The ids have no setters, and
 * getFirst and getSecond return null until the players are set.
 */
package com.branelia.sgqlz.uc.model;

/**
 * A record naming two players, as the first and the second id.
 */
public final class ArmyRecord {
	private int firstId;
	private int secondId;
	// the players, resolved from the ids by CacheManager.resolveArmyRecords
	private ArmyInfo first;
	private ArmyInfo second;

	public final int getFirstId() {
		return firstId;
	}

	public final int getSecondId() {
		return secondId;
	}

	public final ArmyInfo getFirst() {
		return first;
	}

	public final void setFirst(ArmyInfo first) {
		this.first = first;
	}

	public final ArmyInfo getSecond() {
		return second;
	}

	public final void setSecond(ArmyInfo second) {
		this.second = second;
	}
}
