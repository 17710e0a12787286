/*
 * Pairs a base with a raw value kept in tenths. getValue divides raw by 10 in float, so a raw of
 * 25 reads as 2.5.
 */
package com.branelia.sgqlz.uc.model;

public final class Ratio {
	private int base;
	private int raw;

	public final int getBase() {
		return this.base;
	}

	public final void setBase(int base) {
		this.base = base;
	}

	public final float getValue() {
		return this.raw / 10.0F;
	}

	public final void setRaw(int raw) {
		this.raw = raw;
	}
}
