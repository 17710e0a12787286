/*
 * Holds one requirement row whose fields are set and read back unchanged. Nothing in the class
 * interprets the type or ties the parameter to it.
 */
package com.branelia.sgqlz.uc.model;

/**
 * One requirement row: id, type, the parameter (attribute, building or hero) and the value needed.
 */
public final class ConditionRow {
	private int id;
	private int type;
	private int param;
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

	public final int getParam() {
		return param;
	}

	public final void setParam(int param) {
		this.param = param;
	}

	public final int getValue() {
		return value;
	}

	public final void setValue(int value) {
		this.value = value;
	}
}
