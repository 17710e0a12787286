/*
 * Holds the player behind an application or invitation and whether it was answered.
 */
package com.branelia.sgqlz.uc.model;

/**
 * An application or invitation shown to the user: the player it comes from and whether it was
 * answered.
 */
public final class GuildApplyRecord {
	private ArmyInfo user;
	private boolean answered;

	public final ArmyInfo getUser() {
		return user;
	}

	public final void setUser(ArmyInfo user) {
		this.user = user;
	}

	/**
	 * Only records the answer; this class has no getter for it.
	 */
	public final void refresh(boolean answered) {
		this.answered = answered;
	}
}
