/*
 * Parses one table line into nine fields by reading them in order from a single StringBuilder,
 * then exposes them through getters only.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * One row of prop_hero.csv: id, name, icon, description, base value, sort key, race, class and
 * the VIP level a hero of this kind needs.
 */
public final class BaseInfo {
	private int id;
	private String name;
	private String icon;
	private String desc;
	private int value;
	private int sortKey;
	private int raceId;
	private int classId;
	private int vipLimit;

	public static BaseInfo parse(String line) {
		BaseInfo info = new BaseInfo();
		// Each TextUtil read takes the next column from this buffer, so the order of the reads
		// below must match the column order exactly.
		StringBuilder sb = new StringBuilder(line);
		info.id = TextUtil.readInt(sb);
		info.name = TextUtil.readString(sb);
		info.icon = TextUtil.readString(sb);
		info.desc = TextUtil.readString(sb);
		info.value = TextUtil.readInt(sb);
		info.sortKey = TextUtil.readInt(sb);
		info.raceId = TextUtil.readInt(sb);
		info.classId = TextUtil.readInt(sb);
		info.vipLimit = TextUtil.readInt(sb);
		return info;
	}

	public final int getId() {
		return id;
	}

	public final String getName() {
		return name;
	}

	public final String getIcon() {
		return icon;
	}

	public final String getDesc() {
		return desc;
	}

	public final int getValue() {
		return value;
	}

	public final int getSortKey() {
		return sortKey;
	}

	public final int getRaceId() {
		return raceId;
	}

	public final int getClassId() {
		return classId;
	}

	public final int getVipLimit() {
		return vipLimit;
	}

	/**
	 * A row counts once it names a hero.
	 */
	public final boolean isValid() {
		// A row with id 0 or below, or with an empty name, is invalid.
		return id > 0 && !TextUtil.isEmpty(name);
	}
}
