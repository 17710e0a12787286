/*
 * Holds one building purchase cost row. Setters store each value as a long and getters hand it
 * back as an int.
 */
package com.branelia.sgqlz.uc.model;

/**
 * One row of building_buy_cost.csv: the building id, the item type (level column), its id (cost
 * column) and the count.
 */
public final class BuildingBuyCost {
	private long id;
	private long count;
	private long level;
	private long cost;

	/**
	 * The getters narrow with a plain cast, which keeps the low 32 bits, so a stored value of
	 * 4294967297 reads back as 1.
	 */
	public final int getId() {
		return (int) id;
	}

	public final void setId(long id) {
		this.id = id;
	}

	public final int getCount() {
		return (int) count;
	}

	public final void setCount(long count) {
		this.count = count;
	}

	public final int getLevel() {
		return (int) level;
	}

	public final void setLevel(long level) {
		this.level = level;
	}

	public final int getCost() {
		return (int) cost;
	}

	public final void setCost(long cost) {
		this.cost = cost;
	}
}
