/*
 * Holds four integer settings from equipment_common_config.csv in fields of the table itself;
 * parseRow fills them and returns the raw row text as the item.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.util.TextUtil;

public final class EquipmentCommonConfig extends CsvCache {
	private int baseValue;
	private int bonusValue;
	private int maxLevel;
	private int limit;
	
	@Override
	public final Object getKey(Object item) {
		// Every row shares this one key, and each parsed row overwrites the fields, so the getters
		// give the values of the last row parsed.
		return "equipment_common_config";
	}

	@Override
	public final Object parseRow(String text) {
		StringBuilder sb = new StringBuilder(text);
		baseValue = TextUtil.readInt(sb);
		bonusValue = TextUtil.readInt(sb);
		maxLevel = TextUtil.readInt(sb);
		limit = TextUtil.readInt(sb);
		return text;
	}
	
	@Override
	public final String getFileName() {
		return "equipment_common_config.csv";
	}

	public final int getBaseValue() {
		return baseValue;
	}
	
	public final int getMaxLevel() {
		return maxLevel;
	}

	public final int getLimit() {
		return limit;
	}
}
