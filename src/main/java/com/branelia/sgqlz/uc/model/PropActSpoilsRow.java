/*
 * Holds one reward row of an activity's spoils, filled by column position through the setColumnN
 * setters and read through named getters; the item id doubles as the row's key within the
 * activity.
 */
package com.branelia.sgqlz.uc.model;

/**
 * One row of prop_act_spoils.csv: the activity id, the reward type, item id and count, and a
 * flag (1 for yes).
 */
public final class PropActSpoilsRow {
	/**
	 * The activity id, shared by every reward row of one activity; getSubId tells those rows
	 * apart.
	 */
	private int id;
	private int type;
	private int itemId;
	private int count;
	private boolean flag;

	public final void setColumn0(int id) {
		this.id = id;
	}

	public final void setColumn1(int type) {
		this.type = type;
	}

	public final void setColumn2(int itemId) {
		this.itemId = itemId;
	}

	public final void setColumn3(int count) {
		this.count = count;
	}

	public final void setColumn4(boolean flag) {
		this.flag = flag;
	}

	public final int getId() {
		return id;
	}

	/**
	 * The row's key within its activity: the item id.
	 */
	public final int getSubId() {
		return itemId;
	}

	public final int getType() {
		return type;
	}

	public final int getItemId() {
		return itemId;
	}

	public final int getCount() {
		return count;
	}
}
