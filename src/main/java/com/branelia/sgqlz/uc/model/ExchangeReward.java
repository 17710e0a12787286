package com.branelia.sgqlz.uc.model;

/**
 * A reward of an exchange tab: level and count.
 */
public final class ExchangeReward {
	private int level;
	private int count;

	public final void setLevel(int level) {
		this.level = level;
	}

	public final void setCount(int count) {
		this.count = count;
	}
}
