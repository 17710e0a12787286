package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.message2.PlayerProfile;

/**
 * A hero of a player's hero list: the hero's profile and the family it belongs to.
 */
public final class HeroEntry {
	private PlayerProfile profile;
	private WorldObjectInfo family;

	public static HeroEntry fromProfile(PlayerProfile profile, WorldObjectInfo family) {
		HeroEntry entry = new HeroEntry();
		entry.profile = profile;
		entry.family = family;
		return entry;
	}

	public final PlayerProfile getProfile() {
		return profile;
	}

	public final WorldObjectInfo getFamily() {
		return family;
	}
}
