/*
 * Holds one building effect row, filled through its setters and read back unchanged. Nothing here
 * checks or derives a value.
 */
package com.branelia.sgqlz.uc.model;

/**
 * One row of building_effect.csv: id, effect type and value.
 */
public final class BuildingEffect {
	private int id;
	private int type;
	private int value;

	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final int getType() {
		return type;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final int getValue() {
		return value;
	}

	public final void setValue(int value) {
		this.value = value;
	}
}
