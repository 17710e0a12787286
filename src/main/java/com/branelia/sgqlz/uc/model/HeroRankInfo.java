package com.branelia.sgqlz.uc.model;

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
