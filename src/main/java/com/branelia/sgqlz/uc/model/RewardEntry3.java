/*
 * Holds one training reward row; the enabled column is an int and counts as on only when it is
 * exactly 1.
 */
package com.branelia.sgqlz.uc.model;

/**
 * One row of the training reward table: id, reward type, sub type, value and whether it is enabled (1).
 */
public final class RewardEntry3 {
	/**
	 * The row's id; type, subType and value are kept as the table gives them, with no checks here.
	 */
	private int id;
	private int type;
	private int subType;
	private int value;
	private int enabled;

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

	public final int getSubType() {
		return subType;
	}

	public final void setSubType(int subType) {
		this.subType = subType;
	}

	public final int getValue() {
		return value;
	}

	public final void setValue(int value) {
		this.value = value;
	}

	public final void setEnabled(int enabled) {
		this.enabled = enabled;
	}

	public final boolean isEnabled() {
		return enabled == 1;
	}
}
