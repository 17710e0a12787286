/*
 * Mutable holder of a slot's item id, index, name, count, description and rank. reset returns
 * every field to zero or the empty string, so one instance can be reused between slots.
 */
package com.branelia.sgqlz.uc.model;

public final class EquipSlotState {
	private int itemId;
	private short index;
	private String name;
	private int count;
	private String desc;
	private int rank;

	public final int getCount() {
		return count;
	}

	public final void setItemId(int id) {
		itemId = id;
	}

	public final void setName(String n) {
		name = n;
	}

	public final void setIndex(short i) {
		index = i;
	}

	public final String getName() {
		return name;
	}

	public final void setCount(int c) {
		count = c;
	}

	public final void setDesc(String d) {
		desc = d;
	}

	public final String getDesc() {
		return desc;
	}

	public final void setRank(int r) {
		rank = r;
	}

	public final int getRank() {
		return rank;
	}

	/**
	 * The strings are set to "" rather than null, so getName and getDesc return non-null after
	 * reset even if they were never set.
	 */
	public final void reset() {
		index = 0;
		itemId = 0;
		count = 0;
		rank = 0;
		name = "";
		desc = "";
	}
}
