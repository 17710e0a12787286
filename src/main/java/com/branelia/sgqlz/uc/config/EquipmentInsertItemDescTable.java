/*
 * Parses equipment_insert_item_desc.csv into EquipTextInfo items, each mapping an integer id to a
 * text string and keyed by that id.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.EquipTextInfo;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class EquipmentInsertItemDescTable extends CsvCache {
	
	@Override
	public final Object getKey(Object item) {
		return ((EquipTextInfo)item).getId();
	}

	@Override
	public final Object parseRow(String text) {
		StringBuilder sb = new StringBuilder(text);
		EquipTextInfo t = new EquipTextInfo();
		t.setId(TextUtil.readInt(sb));
		t.setText(TextUtil.readString(sb));
		return t;
	}
	
	@Override
	public final String getFileName() {
		return "equipment_insert_item_desc.csv";
	}
}
