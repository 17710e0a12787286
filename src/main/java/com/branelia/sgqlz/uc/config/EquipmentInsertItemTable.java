/*
 * Parses equipment_insert_item_v1.csv into EquipBonus items with a type, a value and an id, keyed
 * by type, so rows with the same type share one key.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.EquipBonus;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class EquipmentInsertItemTable extends CsvCache {
	
	@Override
	public final Object getKey(Object item) {
		return ((EquipBonus)item).getType();
	}

	@Override
	public final Object parseRow(String text) {
		EquipBonus bonus = new EquipBonus();
		StringBuilder sb = new StringBuilder(text);
		bonus.setType(TextUtil.readInt(sb));
		bonus.setValue(TextUtil.readInt(sb));
		bonus.setId(TextUtil.readInt(sb));
		return bonus;
	}
	
	@Override
	public final String getFileName() {
		return "equipment_insert_item_v1.csv";
	}
}
