/*
 * Builds one hero ranking row from a PlayerProfile reply and a family object the caller has
 * already found. After that the row is read through getters, and some fields can still be changed
 * by setters. The hero type and the lord name have no setters, so they stay as fromProfile left
 * them.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.message2.PlayerProfile;

/**
 * One entry of the hero ranking: the hero (id, type, talent, star), its owner (user id, lord name, guild) and its profession text.
 */
public final class HeroRankInfo {
	private long heroId;
	private int heroTypeId;
	private int talent;
	private int star;
	private int userId;
	private String lordName;
	private String profession;
	private WorldObjectInfo guild;

	/**
	 * A row of the hero ranking reply: the hero's id, type, talent and star, its owner's id and
	 * name, its figure, and the owner's family (looked up by the row's family id).
	 */
	public static HeroRankInfo fromProfile(PlayerProfile profile, WorldObjectInfo guild) {
		HeroRankInfo info = new HeroRankInfo();
		// Each profile field is reused for a ranking value: the player id for the hero id, the
		// level for the type, exp for the talent, the VIP level for the star and power for the
		// owner's user id.
		info.heroId = profile.getPlayerId().longValue();
		info.heroTypeId = profile.getLevel().intValue();
		info.talent = profile.getExp().intValue();
		info.star = profile.getVipLevel().intValue();
		info.userId = profile.getPower().intValue();
		info.lordName = profile.getNickname();
		// The profession is stored as the text of the gold value; a gold of 25 becomes "25".
		info.profession = String.valueOf(profile.getGold());
		info.guild = guild;
		return info;
	}

	public final long getHeroId() {
		return heroId;
	}

	public final void setHeroId(long heroId) {
		this.heroId = heroId;
	}

	public final int getHeroTypeId() {
		return heroTypeId;
	}

	public final int getTalent() {
		return talent;
	}

	public final void setTalent(int talent) {
		this.talent = talent;
	}

	public final int getStar() {
		return star;
	}

	public final void setStar(int star) {
		this.star = star;
	}

	public final int getUserId() {
		return userId;
	}

	public final void setUserId(int userId) {
		this.userId = userId;
	}

	public final String getLordName() {
		return lordName;
	}

	public final String getProfession() {
		return profession;
	}

	public final WorldObjectInfo getGuild() {
		return guild;
	}

	public final void setGuild(WorldObjectInfo guild) {
		this.guild = guild;
	}
}
