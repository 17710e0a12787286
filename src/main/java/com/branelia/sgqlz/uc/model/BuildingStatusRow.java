/*
 * Holds one building status row filled through setters. Only the id has a getter in this class.
 */
package com.branelia.sgqlz.uc.model;

/**
 * One row of building_status.csv: id, status and value.
 */
public final class BuildingStatusRow {
	private int id;
	private int status;
	private int value;

	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final void setStatus(int status) {
		this.status = status;
	}

	public final void setValue(int value) {
		this.value = value;
	}
}
