/*
 * Plain holder pairing a member's user id with an ArmyInfo owner; both start unset, at 0 and null.
 */
package com.branelia.sgqlz.uc.model;

/**
 * A guild member entry, named by the player's id.
 */
public final class MemberGroup {
	private int userId;
	private ArmyInfo owner;

	public final int getUserId() {
		return userId;
	}

	public final void setUserId(int userId) {
		this.userId = userId;
	}

	public final ArmyInfo getOwner() {
		return owner;
	}

	public final void setOwner(ArmyInfo owner) {
		this.owner = owner;
	}
}
