/*
 * Plain holder; the value stored by setValue is read back through getRatio, so a stored 30 reads
 * back as 30.
 */
package com.branelia.sgqlz.uc.model;

/**
 * One row of plunder.csv: id and the plunder ratio in percent.
 */
public final class Plunder {
	private int id;
	private int value;

	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final void setValue(int value) {
		this.value = value;
	}

	public final int getRatio() {
		return value;
	}
}
