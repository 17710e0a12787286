/*
 * Parses equipment_desc.csv into EquipTypeInfo items keyed by their byte type, each holding a
 * name, a suffix and a description.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.EquipTypeInfo;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class EquipmentDescTable extends CsvCache {
	/**
	 * getFileName reads this static field on each call, so reassigning it changes the file the
	 * table names.
	 */
	public static String fileName = "equipment_desc.csv";
	
	@Override
	public final Object getKey(Object item) {
		return ((EquipTypeInfo)item).getType();
	}

	@Override
	public final Object parseRow(String text) {
		EquipTypeInfo desc = new EquipTypeInfo();
		StringBuilder sb = new StringBuilder(text);
		desc.setType(TextUtil.readByte(sb));
		desc.setName(TextUtil.readString(sb));
		desc.setSuffix(TextUtil.readString(sb));
		desc.setDesc(TextUtil.readString(sb));
		
		return desc;
	}
	
	@Override
	public final String getFileName() {
		return fileName;
	}
}
