/*
 * Holds one equipment level-up row covering the levels minLevel to maxLevel of one stage. Its key
 * packs equipment, stage, first level and type into one long, and the item it takes is classed as
 * a lord's resource or an ordinary item by whether the item id is a known attribute code.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.message2.AttrType;

/**
 * One row of the equipment level-up table: equipment, stage, level range, rate, cost, the item it takes (id and count), bonus and type.
 */
public final class RefineInfo {
	private int equipId;
	private byte stage;
	private byte minLevel;
	private byte maxLevel;
	private float rate;
	private int cost;
	private int itemId;
	private int itemCount;
	private float bonus;
	private byte type;

	/**
	 * The row's key: an equipment has a row per stage, first level and type.
	 */
	public final long getId() {
		// Each field takes two decimal digits: equipment 1203, stage 2, level 10 and type 1 give
		// ((120300 + 2) * 100 + 10) * 100 + 1 = 1203021001; the 100L keeps the arithmetic in long,
		// and keys stay distinct only while stage, level and type lie in 0..99.
		return ((equipId * 100L + stage) * 100 + minLevel) * 100 + type;
	}

	public final int getEquipId() {
		return equipId;
	}

	public final void setEquipId(int equipId) {
		this.equipId = equipId;
	}

	public final byte getStage() {
		return stage;
	}

	public final void setStage(byte stage) {
		this.stage = stage;
	}

	public final byte getMinLevel() {
		return minLevel;
	}

	public final void setMinLevel(byte minLevel) {
		this.minLevel = minLevel;
	}

	public final byte getMaxLevel() {
		return maxLevel;
	}

	public final void setMaxLevel(byte maxLevel) {
		this.maxLevel = maxLevel;
	}

	public final void setRate(float rate) {
		this.rate = rate;
	}

	public final int getCost() {
		return cost;
	}

	public final int getItemId() {
		return itemId;
	}

	public final int getItemCount() {
		return itemCount;
	}

	/**
	 * The kind of the item the row takes: 1 a resource of the lord's (its id is an attribute code), 2 an item.
	 */
	public final byte getItemType() {
		return (byte) (AttrType.fromValue(itemId) != null ? 1 : 2);
	}

	public final void setCost(int cost) {
		this.cost = cost;
	}

	public final void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public final void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}

	public final void setBonus(float bonus) {
		this.bonus = bonus;
	}

	public final byte getType() {
		return type;
	}

	public final void setType(byte type) {
		this.type = type;
	}
}
