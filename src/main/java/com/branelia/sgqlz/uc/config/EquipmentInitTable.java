package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.EquipBuyInfo;
import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * Rows are keyed by id; the column order in parseRow must match the file.
 */
public final class EquipmentInitTable extends CsvCache {
	
	@Override
	public final Object getKey(Object item) {
		return ((EquipBuyInfo)item).getId();
	}

	@Override
	public final Object parseRow(String text) {
		EquipBuyInfo equip = new EquipBuyInfo();
		StringBuilder sb = new StringBuilder(text);
		equip.setId(TextUtil.readInt(sb));
		equip.setTypeId(TextUtil.readInt(sb));
		equip.setLevel(TextUtil.readInt(sb));
		equip.setPart(TextUtil.readByte(sb));
		equip.setPrice(TextUtil.readInt(sb));
		equip.setQuality(TextUtil.readByte(sb));
		equip.setBaseValue(TextUtil.readInt(sb));
		equip.setGrowValue(TextUtil.readInt(sb));
		equip.setMaxLevel(TextUtil.readInt(sb));
		return equip;
	}

	@Override
	public final String getFileName() {
		return "equipment_init.csv";
	}
}
