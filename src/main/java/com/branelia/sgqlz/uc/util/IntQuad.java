/*
 * A mutable holder of four ints with plain getters and setters. All four start at 0, and nothing
 * ties them together, so their meaning is up to each caller.
 */
package com.branelia.sgqlz.uc.util;

/**
 * Four ints, e.g. left, top, width and height of a highlighted area.
 */
public final class IntQuad {
	private int first;
	private int second;
	private int third;
	private int fourth;

	public final int getFirst() {
		return first;
	}

	public final void setFirst(int first) {
		this.first = first;
	}

	public final int getSecond() {
		return second;
	}

	public final void setSecond(int second) {
		this.second = second;
	}

	public final int getThird() {
		return third;
	}

	public final void setThird(int third) {
		this.third = third;
	}

	public final int getFourth() {
		return fourth;
	}

	public final void setFourth(int fourth) {
		this.fourth = fourth;
	}
}
