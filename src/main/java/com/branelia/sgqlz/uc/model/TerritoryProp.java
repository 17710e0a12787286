/*
 * Holds a territory's type and level as two plain int properties, set and read without checks.
 */
package com.branelia.sgqlz.uc.model;

/**
 * The properties of a territory on the world map: its type and level.
 */
public final class TerritoryProp {
	private int type;
	private int level;

	public final int getType() {
		return type;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final int getLevel() {
		return level;
	}

	public final void setLevel(int level) {
		this.level = level;
	}
}
