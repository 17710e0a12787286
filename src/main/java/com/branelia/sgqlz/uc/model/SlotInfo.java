/*
 * Carries the two header values of a change: a byte operation code and the changed object's int
 * id.
 */
package com.branelia.sgqlz.uc.model;

/**
 * The header of one change: its operation (0, 1 and 3 insert or update, 2 removes) and the id
 * of the object changed.
 */
public final class SlotInfo {
	private byte type;
	private int id;

	public final byte getType() {
		return type;
	}

	public final void setType(byte type) {
		this.type = type;
	}

	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}
}
