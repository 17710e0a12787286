/*
 * Holds one campaign time window as four plain ints, each with its own getter and setter and no
 * checks between them, so an end before the start is kept as given.
 */
package com.branelia.sgqlz.uc.model;

/**
 * A time window of a campaign: the campaign flag, start and end (seconds) and the count allowed
 * in it.
 */
public final class TimeWindow {
	private int flag;
	private int startTime;
	private int endTime;
	private int count;

	public final int getFlag() {
		return flag;
	}

	public final void setFlag(int flag) {
		this.flag = flag;
	}

	public final int getStartTime() {
		return startTime;
	}

	public final void setStartTime(int startTime) {
		this.startTime = startTime;
	}

	public final int getEndTime() {
		return endTime;
	}

	public final void setEndTime(int endTime) {
		this.endTime = endTime;
	}

	public final int getCount() {
		return count;
	}

	public final void setCount(int count) {
		this.count = count;
	}
}
