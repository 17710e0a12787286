/*
 * Tests a touch point against a fixed rectangle with whole-number bounds; with left 10 and right
 * 20, an x of 20.0 hits and 20.5 misses.
 */
package com.branelia.sgqlz.uc.model;

/**
 * A rectangle that takes touches, edges included.
 */
public final class HitArea {
	private final int left;
	private final int top;
	private final int right;
	private final int bottom;

	public HitArea(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	public final boolean contains(float x, float y) {
		return x >= left && x <= right && y >= top && y <= bottom;
	}
}
