/*
 * Parses equipment_type.csv into RangeInfo rows holding count and value ranges plus three extra
 * integers, stored under level as the first key and kind as the second.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.RangeInfo;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class EquipmentTypeTable extends CsvTable {
	/**
	 * getFileName reads this static field on each call, so reassigning it changes the file the
	 * table names.
	 */
	public static String fileName = "equipment_type.csv";
	
	@Override
	public final Object parseRow(String text) {
		RangeInfo range = new RangeInfo();
		StringBuilder sb = new StringBuilder(text);
		range.setLevel(TextUtil.readInt(sb));
		range.setKind(TextUtil.readByte(sb));
		range.setMinCount(TextUtil.readInt(sb));
		range.setMaxCount(TextUtil.readInt(sb));
		range.setRangeMin(TextUtil.readInt(sb));
		range.setRangeMax(TextUtil.readInt(sb));
		range.setExtraA(TextUtil.readInt(sb));
		range.setExtraB(TextUtil.readInt(sb));
		range.setExtraC(TextUtil.readInt(sb));
		return range;
	}
	
	@Override
	public final String getFileName() {
		return fileName;
	}
	
	@Override
	public final long getMinKey(Object item) {
		return ((RangeInfo)item).getLevel();
	}

	@Override
	public final long getMaxKey(Object item) {
		return ((RangeInfo)item).getKind();
	}
}
