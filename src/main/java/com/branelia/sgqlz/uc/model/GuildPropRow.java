/*
 * Holds one guild level row. Only level, VIP level, resource cost and member limit can be read
 * back; the required experience, elder limit and building id have setters only.
 */
package com.branelia.sgqlz.uc.model;

/**
 * One row of guild_prop.csv: level, experience needed, member and elder limits, icon, resource
 * cost and the building it unlocks.
 */
public final class GuildPropRow {
	/**
	 * Values are stored as given, with no check against other levels.
	 */
	private int level;
	private int expRequired;
	private int memberLimit;
	private int elderLimit;
	private int vipLevel;
	private int resourceCost;
	private int buildingId;

	public final int getLevel() {
		return level;
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	public final void setExpRequired(int expRequired) {
		this.expRequired = expRequired;
	}

	/** The VIP level a player needs to upgrade the family to this level (column 5; guessed). */
	public final int getVipLevel() {
		return vipLevel;
	}

	/** Currency the upgrade to this level costs. */
	public final int getResourceCost() {
		return resourceCost;
	}

	public final int getMemberLimit() {
		return memberLimit;
	}

	public final void setMemberLimit(int memberLimit) {
		this.memberLimit = memberLimit;
	}

	public final void setElderLimit(int elderLimit) {
		this.elderLimit = elderLimit;
	}

	public final void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}

	public final void setResourceCost(int resourceCost) {
		this.resourceCost = resourceCost;
	}

	public final void setBuildingId(int buildingId) {
		this.buildingId = buildingId;
	}
}
