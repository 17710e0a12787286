/*
 * Holds three integer values with plain getters and setters and has no other behaviour.
 */
package com.branelia.sgqlz.uc.model;

public final class TripleValue {
	private int first;
	private int second;
	private int third;

	public final int getFirst() {
		return this.first;
	}

	public final void setFirst(int first) {
		this.first = first;
	}

	public final int getSecond() {
		return this.second;
	}

	public final void setSecond(int second) {
		this.second = second;
	}

	public final int getThird() {
		return this.third;
	}

	public final void setThird(int third) {
		this.third = third;
	}
}
