package com.branelia.sgqlz.uc.model;

/**
 * One row of guild_prop.csv: level, experience needed, member and elder limits, icon, resource
 * cost and the building it unlocks.
 */
public final class GuildPropRow {
	private int level;
	private int expRequired;
	private int memberLimit;
	private int elderLimit;
	private int iconId;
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

	public final int getMemberLimit() {
		return memberLimit;
	}

	public final void setMemberLimit(int memberLimit) {
		this.memberLimit = memberLimit;
	}

	public final void setElderLimit(int elderLimit) {
		this.elderLimit = elderLimit;
	}

	public final void setIconId(int iconId) {
		this.iconId = iconId;
	}

	public final void setResourceCost(int resourceCost) {
		this.resourceCost = resourceCost;
	}

	public final void setBuildingId(int buildingId) {
		this.buildingId = buildingId;
	}
}
