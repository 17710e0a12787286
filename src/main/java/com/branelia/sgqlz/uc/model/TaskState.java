/*
 * Holds one task's type, count, state, description, progress and total through plain accessors.
 * type and state are bytes, so their setters need byte arguments. progress and total are separate
 * ints, and nothing here checks that progress stays within total.
 */
package com.branelia.sgqlz.uc.model;

public final class TaskState {
	private byte type;
	private int count;
	private byte state;
	private String desc;
	private int progress;
	private int total;

	public final byte getState() {
		return this.state;
	}

	public final void setState(byte state) {
		this.state = state;
	}

	public final int getCount() {
		return count;
	}

	public final void setCount(int count) {
		this.count = count;
	}

	public final void setDesc(String desc) {
		this.desc = desc;
	}

	public final byte getType() {
		return this.type;
	}

	public final void setType(byte type) {
		this.type = type;
	}

	public final void setProgress(int progress) {
		this.progress = progress;
	}

	public final int getProgress() {
		return this.progress;
	}

	public final void setTotal(int total) {
		this.total = total;
	}

	public final int getTotal() {
		return this.total;
	}

	public final String getDesc() {
		return this.desc;
	}
}
