package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.EquipBonus;
import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * Keyed by item id, so a later row with the same item id replaces an earlier one.
 */
public final class EquipmentInsertItemTable extends CsvCache {
	
	@Override
	public final Object getKey(Object item) {
		return ((EquipBonus)item).getItemId();
	}

	@Override
	public final Object parseRow(String text) {
		EquipBonus bonus = new EquipBonus();
		StringBuilder sb = new StringBuilder(text);
		bonus.setItemId(TextUtil.readInt(sb));
		bonus.setEffectId(TextUtil.readInt(sb));
		bonus.setCount(TextUtil.readInt(sb));
		return bonus;
	}
	
	@Override
	public final String getFileName() {
		return "equipment_insert_item_v1.csv";
	}
}
