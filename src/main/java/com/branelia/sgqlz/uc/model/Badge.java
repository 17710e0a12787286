/*
 * Holds one badge definition as plain fields filled by setters, with byte-sized codes for quality,
 * type, rank, sort order, state, enabled, grade and kind. Beyond plain access it derives two
 * values: whether the badge is enabled, from the byte flag, and which drawable to show, from the
 * grade.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.R;

public final class Badge {

	private int id;

	private String name;

	private byte quality;

	private byte type;

	private int cost;

	private String desc;

	private int rewardId;

	private String iconName;

	private byte rank;

	private byte sortOrder;

	private byte state;

	/**
	 * Stored as a byte code rather than a boolean; isEnabled treats only the value 1 as enabled,
	 * so 0 and every other value read as disabled.
	 */
	private byte enabled;

	private int level;

	private byte grade;

	private byte kind;

	private String extra;

	/**
	 * Both bounds start at 0 and stay 0 unless their setters are called.
	 */
	private int minValue = 0;

	private int maxValue = 0;

	public int getId() {
		return id;
	}

	public void setQuality(byte quality) {
		this.quality = quality;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setEnabled(byte enabled) {
		this.enabled = enabled;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setIconName(String iconName) {
		this.iconName = iconName;
	}

	public byte getQuality() {
		return quality;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setRank(byte rank) {
		this.rank = rank;
	}

	public void setRewardId(int rewardId) {
		this.rewardId = rewardId;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public boolean isEnabled() {
		return enabled == 1;
	}

	public String getIconName() {
		return iconName;
	}

	public byte getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(byte sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void setMinValue(int minValue) {
		this.minValue = minValue;
	}

	public int getLevel() {
		return level;
	}

	public void setState(byte state) {
		this.state = state;
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}

	public byte getType() {
		return type;
	}

	public void setKind(byte kind) {
		this.kind = kind;
	}

	public String getDesc() {
		return desc;
	}

	public void setGrade(byte grade) {
		this.grade = grade;
	}

	public int getCost() {
		return cost;
	}

	public byte getRank() {
		return rank;
	}

	/**
	 * Maps grade to one of four drawables: 1 to icon_ding, 2 to icon_bing, 3 to icon_yi, 4 to
	 * icon_jia. Any other grade, including the default 0 of a badge whose grade was never set,
	 * keeps the initial icon_ding, so it looks the same as grade 1.
	 */
	public int getIconRes() {
		int resId = R.drawable.icon_ding;
		switch (this.grade) {
		case 1:
			resId = R.drawable.icon_ding;
			break;
		case 2:
			resId = R.drawable.icon_bing;
			break;
		case 3:
			resId = R.drawable.icon_yi;
			break;
		case 4:
			resId = R.drawable.icon_jia;
			break;
		}
		return resId;
	}

	public int getRewardId() {
		return rewardId;
	}

	public byte getState() {
		return state;
	}

	public String getExtra() {
		return extra;
	}

	public byte getGrade() {
		return grade;
	}

	public int getMinValue() {
		return minValue;
	}

	public int getMaxValue() {
		return maxValue;
	}
}
