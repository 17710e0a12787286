/*
 * Holds an hour and minute pair with plain accessors. Neither setter checks a range, so 25 hours
 * or -1 minutes are stored as given.
 */
package com.branelia.sgqlz.uc.model;

public final class ResetTime {
	private int hours;
	private int minutes;

	public final int getHours() {
		return this.hours;
	}

	public final void setHours(int hours) {
		this.hours = hours;
	}

	public final int getMinutes() {
		return this.minutes;
	}

	public final void setMinutes(int minutes) {
		this.minutes = minutes;
	}
}
