/*
 * Holds the player an invitation went to and whether it was withdrawn.
 */
package com.branelia.sgqlz.uc.model;

/**
 * An invitation the guild sent to a player; cancelled once withdrawn.
 */
public final class GuildInviteRecord {
	private ArmyInfo user;
	private boolean canceled;

	public final ArmyInfo getUser() {
		return user;
	}

	public final void setUser(ArmyInfo user) {
		this.user = user;
	}

	public final void setCanceled(boolean canceled) {
		this.canceled = canceled;
	}
}
