/*
 * Carries one equipment item's display and effect data, filled through setters. Only two members
 * compute anything. isInsertEffect asks the shared insert-effect table about effectId, and
 * getDisplayName puts the level in front of the name.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.CacheManager;

public final class EquipDetail {
	private byte quality;
	private short slot;
	private byte level;
	private int effectId;
	private byte flag;
	private int power;
	private int value;
	private int extra;
	private String name;
	private String description;
	private byte category;
	private int effectType;
	private int price;
	private int itemId;
	private String icon;

	public final void setQuality(byte q) {
		quality = q;
	}

	public final void setValue(int v) {
		value = v;
	}

	public final void setDescription(String desc) {
		description = desc;
	}

	public final void setSlot(short s) {
		slot = s;
	}

	/**
	 * The answer depends only on effectId, so setEffectId must run before this is asked. It comes
	 * from CacheManager's insert-effect table through loadFile.
	 */
	public final boolean isInsertEffect() {
		return CacheManager.equipmentInsertItemEffectTable.loadFile(effectId);
	}

	public final int getValue() {
		return value;
	}

	public final void setLevel(byte lv) {
		level = lv;
	}

	public final void setPower(int p) {
		power = p;
	}

	public final void setName(String n) {
		name = n;
	}

	public final String getDescription() {
		return description;
	}

	public final void setFlag(byte v) {
		flag = v;
	}

	public final void setEffectId(int id) {
		effectId = id;
	}

	public final byte getQuality() {
		return quality;
	}

	public final void setExtra(int e) {
		extra = e;
	}

	public final byte getLevel() {
		return level;
	}

	public final int getPower() {
		return power;
	}

	public final byte getFlag() {
		return flag;
	}

	public final String getName() {
		return name;
	}

	/**
	 * Level 5 and name "X" give "[5级]X". A null name is concatenated as the text "null".
	 */
	public final String getDisplayName() {
		return "[" + level + "级]" + name;
	}

	public final int getEffectId() {
		return effectId;
	}

	public final short getSlot() {
		return slot;
	}

	public final int getExtra() {
		return extra;
	}

	/**
	 * This overload narrows the float by a cast that drops the fraction toward zero. 12.9f stores
	 * 12, -1.5f stores -1, and NaN stores 0.
	 */
	public final void setValue(float v) {
		this.value = (int) v;
	}

	public final byte getCategory() {
		return category;
	}

	public final void setCategory(byte category) {
		this.category = category;
	}

	public final int getEffectType() {
		return effectType;
	}

	public final void setEffectType(int effectType) {
		this.effectType = effectType;
	}

	/**
	 * How the value applies: 1 adds, 2 scales by percent, 3 adds to the fourth sum.
	 */
	public final int getMode() {
		// It reads the same field as getQuality, so setQuality also sets what this returns.
		return quality;
	}

	public final void setPrice(int price) {
		this.price = price;
	}

	public final void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public final String getIcon() {
		return icon;
	}

	public final void setIcon(String icon) {
		this.icon = icon;
	}
}
