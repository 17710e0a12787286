/*
 * Holds the army info of the player who applied, set and read directly.
 */
package com.branelia.sgqlz.uc.model;

/**
 * A request to join the user's guild, made by its owner.
 */
public final class GuildApply {
	private ArmyInfo owner;

	public final ArmyInfo getOwner() {
		return owner;
	}

	public final void setOwner(ArmyInfo owner) {
		this.owner = owner;
	}
}
