/*
 * Holds one battle map record as plain mutable fields that are set one by one and read back by
 * getters. Most getters return the stored value unchanged, but a few derive a result: getImageName
 * substitutes a default file name for a missing image, isEnabled tests flag for zero, isEmpty
 * tests three fields together, and isSafe and isBossFlag turn byte columns into booleans. No
 * setter validates its input and no constructor sets a field, so numbers read 0 and strings null
 * until set.
 */
package com.branelia.sgqlz.uc.model;

public final class BattleMap {
	private int type;
	private int index;
	private byte col;
	private int width, height;
	private int flag;
	private int startX;
	private int startY;
	private int endX;
	private int endY;
	private int count;
	private int delay;
	private int minLevel;
	private int maxLevel;
	private int extra;
	private String imageName;
	private byte mode;
	private int mapId;
	private String title, desc;
	private int flags;
	private int depth;
	/**
	 * Stored as a byte and read back only as a boolean through isSafe, since no getter returns the
	 * raw value.
	 */
	private byte safe;
	private byte bossFlag;

	public final int getMapId() {
		return mapId;
	}

	public final void setCol(byte col) {
		this.col = col;
	}

	public final void setMapId(int mapId) {
		this.mapId = mapId;
	}

	public final void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public final int getWidth() {
		return this.width;
	}

	public final void setMode(byte mode) {
		this.mode = mode;
	}

	public final void setWidth(int width) {
		this.width = width;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final int getType() {
		return this.type;
	}

	public final void setSafe(byte safe) {
		this.safe = safe;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final void setDesc(String desc) {
		this.desc = desc;
	}

	public final int getHeight() {
		return this.height;
	}

	public final String getImageName() {
		// Null and the empty string both yield "battle_map.jpg", so this never returns null. Any
		// other value, even one made only of spaces, is returned as stored.
		return this.imageName == null || this.imageName.equals("") ? "battle_map.jpg"
				: this.imageName;
	}

	public final void setBossFlag(byte bossFlag) {
		this.bossFlag = bossFlag;
	}

	public final void setExtra(int extra) {
		this.extra = extra;
	}

	public final void setHeight(int height) {
		this.height = height;
	}

	public final void setDepth(int depth) {
		this.depth = depth;
	}

	public final byte getCol() {
		return this.col;
	}

	public final int getIndex() {
		return this.index;
	}

	public final void setIndex(int index) {
		this.index = index;
	}

	public final int getFlag() {
		return this.flag;
	}

	public final void setFlag(int flag) {
		this.flag = flag;
	}

	public final boolean isEnabled() {
		// Only a flag of exactly 0 counts as enabled; any other value, negative included, disables
		// the map, and the separate flags field plays no part.
		return this.flag == 0;
	}

	public final int getStartX() {
		return this.startX;
	}

	public final void setStartX(int startX) {
		this.startX = startX;
	}

	public final int getStartY() {
		return this.startY;
	}

	public final void setStartY(int startY) {
		this.startY = startY;
	}

	public final int getEndX() {
		return this.endX;
	}

	public final int getEndY() {
		return this.endY;
	}

	public final void setEndY(int endY) {
		this.endY = endY;
	}

	public final int getCount() {
		return this.count;
	}

	public final void setCount(int count) {
		this.count = count;
	}

	public final int getDelay() {
		return this.delay;
	}

	public final void setDelay(int delay) {
		this.delay = delay;
	}

	public final boolean isEmpty() {
		// True only when endY, count and delay are all 0. startX, startY and endX are not
		// consulted, so a map with endX 5 and the other three at 0 still reports empty.
		return (this.endY == 0 && this.count == 0 && this.delay == 0);
	}

	public final int getMinLevel() {
		return this.minLevel;
	}

	public final void setMinLevel(int minLevel) {
		this.minLevel = minLevel;
	}

	public final int getMaxLevel() {
		return this.maxLevel;
	}

	public final void setMaxLevel(int maxLevel) {
		this.maxLevel = maxLevel;
	}

	public final int getFlags() {
		return this.flags;
	}

	public final void setFlags(int flags) {
		this.flags = flags;
	}

	public final byte getMode() {
		return this.mode;
	}

	public final String getTitle() {
		return this.title;
	}

	public final String getDesc() {
		return this.desc;
	}

	public final boolean isSafe() {
		// Only the byte value 1 counts as safe, so 0, 2 or -1 all give false; isBossFlag below
		// applies the same rule to bossFlag.
		return this.safe == 1;
	}

	public final boolean isBossFlag() {
		return this.bossFlag == 1;
	}

	public final void setEndX(int endX) {
		this.endX = endX;
	}

	/**
	 * The stamina a battle on this map costs.
	 */
	public final int getExtra() {
		return this.extra;
	}

	/**
	 * The attack the map's defenders field.
	 */
	public final int getDepth() {
		return this.depth;
	}
}
