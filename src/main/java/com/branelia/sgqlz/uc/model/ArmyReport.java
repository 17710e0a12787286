/*
 * Pairs an owner id and a target owner id with an ArmyInfo for each. The ids have no setters, and
 * the players stay null until setOwner and setTarget are called.
 */
package com.branelia.sgqlz.uc.model;

/**
 * A report between an owner and a target owner; both players are filled in once loaded (NPCs
 * from the NPC table).
 */
public final class ArmyReport {
	private int ownerId;
	private int targetOwnerId;
	private ArmyInfo owner;
	private ArmyInfo target;

	public final int getOwnerId() {
		return ownerId;
	}

	public final int getTargetOwnerId() {
		return targetOwnerId;
	}

	public final ArmyInfo getOwner() {
		return owner;
	}

	public final void setOwner(ArmyInfo owner) {
		this.owner = owner;
	}

	public final ArmyInfo getTarget() {
		return target;
	}

	public final void setTarget(ArmyInfo target) {
		this.target = target;
	}
}
