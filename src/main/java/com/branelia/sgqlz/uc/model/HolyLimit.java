/*
 * Plain holder for one limit row; every field has a getter and a setter and starts at 0.
 */
package com.branelia.sgqlz.uc.model;

/**
 * One row of holy_limit.csv: type, rank range, limit and id.
 */
public final class HolyLimit {
	private int type;
	private int minRank;
	private int maxRank;
	/**
	 * Kept as a short, so the limit fits in -32768 to 32767.
	 */
	private short limit;
	private int id;

	public final int getType() {
		return type;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final int getMinRank() {
		return minRank;
	}

	public final void setMinRank(int minRank) {
		this.minRank = minRank;
	}

	public final int getMaxRank() {
		return maxRank;
	}

	public final void setMaxRank(int maxRank) {
		this.maxRank = maxRank;
	}

	public final short getLimit() {
		return limit;
	}

	public final void setLimit(short limit) {
		this.limit = limit;
	}

	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}
}
