/*
 * Holds one listed player with his guild and his places; places arrive through add in order, so
 * the caller must add the area before the region.
 */
package com.branelia.sgqlz.uc.model;

/**
 * A player as the friend, black and search lists show him: the player, his guild, and the area
 * and region he is in.
 */
public final class RewardEntry2 {
	private ArmyInfo user;
	private WorldObjectInfo guild;
	private Notice country;
	private Notice region;
	private Badge medal;

	public final ArmyInfo getUser() {
		return user;
	}

	public final void setUser(ArmyInfo user) {
		this.user = user;
	}

	public final void add(ArmyInfo user) {
		this.user = user;
	}

	/**
	 * The first place added is the area, the second the region.
	 */
	public final void add(Notice place) {
		// A third place replaces the region, since the area is already set.
		if (country == null)
			country = place;
		else
			region = place;
	}

	public final int getId() {
		// 0 stands for no player, or for a player without an id.
		return user != null && user.getId() != null ? user.getId().intValue() : 0;
	}

	public final WorldObjectInfo getGuild() {
		return guild;
	}

	public final void setGuild(WorldObjectInfo guild) {
		this.guild = guild;
	}

	public final Notice getCountry() {
		return country;
	}

	public final void setMedal(Badge medal) {
		this.medal = medal;
	}
}
