/*
 * Holds one equipment record as mutable fields and maps some of them to display values. typeName
 * turns the type code into a fixed label, while forgeBackground and getRarityIcon choose drawable
 * resources. Several getters expose the same stored columns under other names: str, agi, intel,
 * grade, flagA, flagB and cost each back two readers, so one setter call changes both views.
 * isAvailable is the negation of isSpecial.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class Equipment2 {
	private int id;
	private byte type;
	private String title;
	private int price;
	private byte grade;
	private String icon;
	private String desc;
	private int str;
	private int agi;
	private int intel;
	private byte flagA;
	private byte flagB;
	private byte quality;
	private String extraName;
	private String extraDesc;
	private String extraTip;
	private int slot;
	private int cost;
	private String tag;

	/**
	 * Codes 1 to 4 each map to their own fixed label. Any other code, 0 included, skips the switch
	 * and yields the empty string rather than null.
	 */
	public static String typeName(byte type) {
		String name = "";
		switch (type) {
		case 1:
			name = "武器";
			break;
		case 2:
			name = "头盔";
			break;
		case 3:
			name = "战甲";
			break;
		case 4:
			name = "饰品";
			break;
		}
		return name;
	}

	public static int forgeBackground(int grade) {
		// Grades 0 to 5 give 0, meaning no drawable, 6 to 15 give the first background and 16 to
		// 29 the second. Everything else, both 30 and above and any negative grade, falls to the
		// third. For example, grade 20 fails the first two tests and lands on bg2.
		return (grade >= 0 && grade <= 5) ? 0
				: ((grade >= 6 && grade <= 15) ? R.drawable.equip_forge_bg1
						: ((grade >= 16 && grade <= 29) ? R.drawable.equip_forge_bg2
								: R.drawable.equip_forge_bg3));
	}

	public final String getExtraName() {
		return this.extraName;
	}

	public final void setType(byte type) {
		this.type = type;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final void setExtraName(String extraName) {
		this.extraName = extraName;
	}

	public final void setPrice(int price) {
		this.price = price;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final boolean isSpecial() {
		// True when either flag byte equals exactly 1; other non-zero values such as 2 do not
		// count.
		return (this.flagA == 1 || this.flagB == 1);
	}

	public final int getId() {
		return this.id;
	}

	public final void setGrade(byte grade) {
		this.grade = grade;
	}

	public final void setStr(int str) {
		this.str = str;
	}

	public final void setIcon(String icon) {
		this.icon = icon;
	}

	public final byte getType() {
		return this.type;
	}

	public final void setFlagA(byte flagA) {
		this.flagA = flagA;
	}

	public final void setAgi(int agi) {
		this.agi = agi;
	}

	public final void setDesc(String desc) {
		this.desc = desc;
	}

	public final String getTypeName() {
		return typeName(this.type);
	}

	public final void setFlagB(byte flagB) {
		this.flagB = flagB;
	}

	public final void setIntel(int intel) {
		this.intel = intel;
	}

	public final void setTag(String tag) {
		this.tag = tag;
	}

	public final String getTitle() {
		return this.title;
	}

	public final void setQuality(byte quality) {
		this.quality = quality;
	}

	public final void setExtraDesc(String extraDesc) {
		this.extraDesc = extraDesc;
	}

	public final int getPrice() {
		return this.price;
	}

	public final void setSlot(int slot) {
		this.slot = slot;
	}

	public final void setExtraTip(String extraTip) {
		this.extraTip = extraTip;
	}

	public final String getIcon() {
		return this.icon;
	}

	public final void setCost(int cost) {
		this.cost = cost;
	}

	public final String getDesc() {
		return this.desc;
	}

	public final byte getGrade() {
		return this.grade;
	}

	public final int getStr() {
		return this.str;
	}

	public final int getAgi() {
		return this.agi;
	}

	public final int getIntel() {
		return this.intel;
	}

	public final String getTag() {
		return this.tag;
	}

	public final int getRarityIcon() {
		// Quality 2, 3 and 4 select their own icons. Quality 1, 0 and any other value keep this
		// default.
		int icon = R.drawable.icon_pu_tong;
		switch (this.quality) {
		case 2:
			icon = R.drawable.icon_jing_liang;
			break;
		case 3:
			icon = R.drawable.icon_zhuo_yue;
			break;
		case 4:
			icon = R.drawable.icon_wan_mei;
			break;
		}
		return icon;
	}

	public final String getExtraDesc() {
		return this.extraDesc;
	}

	public final String getExtraTip() {
		return this.extraTip;
	}

	public final int getSlot() {
		return this.slot;
	}

	public final int getCost() {
		return this.cost;
	}

	/**
	 * Key of the level range rows (equipment_type): the grade column.
	 */
	public final int getLevelKey() {
		return this.grade;
	}

	/**
	 * Key of the forge rows: the first flag column.
	 */
	public final int getUpgradeKey() {
		return this.flagA;
	}

	/**
	 * The raw stat an equipment of this kind takes from the hero; 0 for none.
	 */
	public final int getStatType() {
		return this.flagB;
	}

	public final boolean isStatEquip() {
		// flagB also feeds isSpecial, where only 1 counts, so a flagB of 2 makes a stat equipment
		// that is not special.
		return this.flagB != 0;
	}

	/**
	 * getMaxLevel and getRequireLevel read the str and agi columns, so setStr and setAgi also set
	 * these two results.
	 */
	public final int getMaxLevel() {
		return this.str;
	}

	public final int getRequireLevel() {
		return this.agi;
	}

	/**
	 * Percent applied to rank and tier; 0 means no adjustment.
	 */
	public final int getAdjustPercent() {
		return this.intel;
	}

	/**
	 * Unseal rate in hundredths: the cost column.
	 */
	public final int getUnsealRate() {
		return this.cost;
	}

	public final boolean isSuit() {
		// Suit status depends only on extraName, as judged by TextUtil.isEmpty.
		return !TextUtil.isEmpty(this.extraName);
	}

	public final boolean isAvailable() {
		// Available exactly when neither flag byte is 1; for example, flagA 0 with flagB 2 is
		// available.
		return !isSpecial();
	}
}
