package com.branelia.sgqlz.uc.model;

/**
 * One row of guild_level_up_material.csv: the level range and the material count it needs.
 */
public final class GuildLevelUpMaterialRow {
	private int startLevel;
	private int endLevel;
	private Integer materialCount;

	public final int getStartLevel() {
		return startLevel;
	}

	public final void setStartLevel(int startLevel) {
		this.startLevel = startLevel;
	}

	public final int getEndLevel() {
		return endLevel;
	}

	public final void setEndLevel(int endLevel) {
		this.endLevel = endLevel;
	}

	public final Integer getMaterialCount() {
		return materialCount;
	}

	public final void setMaterialCount(Integer materialCount) {
		this.materialCount = materialCount;
	}
}
