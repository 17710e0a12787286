/*
 * Parses equipment_forge.csv into EquipLevelInfo rows stored under id as the first key and level
 * as the second, so a row is found by equipment id and level together.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.EquipLevelInfo;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class EquipmentForgeTable extends CsvTable {
	/**
	 * getFileName reads this static field on each call, so reassigning it changes the file the
	 * table names.
	 */
	public static String fileName = "equipment_forge.csv";

	@Override
	public final Object parseRow(String text) {
		EquipLevelInfo desc = new EquipLevelInfo();
		StringBuilder sb = new StringBuilder(text);
		desc.setId(TextUtil.readInt(sb));
		desc.setStage(TextUtil.readByte(sb));
		desc.setLevel(TextUtil.readInt(sb));
		desc.setMaterialCost(TextUtil.readInt(sb));
		desc.setAttackBonus(TextUtil.readInt(sb));
		desc.setDefenseBonus(TextUtil.readInt(sb));
		// This column is read and dropped so that the value cap comes from the column after it.
		TextUtil.readString(sb);
		desc.setValueCap(TextUtil.readInt(sb));
		return desc;
	}

	@Override
	public final String getFileName() {
		return fileName;
	}

	@Override
	public final long getMinKey(Object item) {
		return ((EquipLevelInfo) item).getId();
	}

	@Override
	public final long getMaxKey(Object item) {
		return ((EquipLevelInfo) item).getLevel();
	}
}
