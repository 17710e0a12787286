/*
 * Parses equipment_effect.csv into EquipAttrInfo rows stored under two packed keys. findEffect
 * returns the row for a type and part whose level span holds a given level.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.EquipAttrInfo;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.Iterator;

/**
 * Rows are indexed by a combined key of type id and part as the first key and attribute type with min
 * level as the second.
 */
public final class EquipmentEffectTable extends CsvTable {

	@Override
	public final long getMinKey(Object item) {
		return packKey(((EquipAttrInfo)item).getId(),
				((EquipAttrInfo)item).getKind());
	}

	@Override
	public final long getMaxKey(Object item) {
		return packKey(((EquipAttrInfo)item).getAttrType(),
				((EquipAttrInfo)item).getLevel());
	}

	@Override
	public final Object parseRow(String text) {
		EquipAttrInfo t = new EquipAttrInfo();
		StringBuilder sb = new StringBuilder(text);
		t.setId(TextUtil.readInt(sb));
		t.setKind(TextUtil.readByte(sb));
		t.setAttrType(TextUtil.readByte(sb));
		t.setLevel(TextUtil.readByte(sb));
		// findEffect uses this column as the upper level bound of the row.
		t.setExtra(TextUtil.readByte(sb));
		t.setBaseValue(TextUtil.readInt(sb));
		t.setGrowth(TextUtil.readInt(sb));
		t.setLabel(TextUtil.readString(sb));
		return t;
	}

	@Override
	public final String getFileName() {
		return "equipment_effect.csv";
	}
	
	public final EquipAttrInfo findEffect(int type, byte pos, int level) {
		// Only rows under the packed (type, pos) first key are scanned. The first row whose level
		// is at most the given level and whose extra is at least it wins, so a row with level 1
		// and extra 10 matches level 5. Returns null when no row matches.
		Iterator iter = getList(packKey(type, pos)).iterator();
		while (iter.hasNext()) {
			EquipAttrInfo effect = (EquipAttrInfo) iter.next();
			if (effect.getLevel() <= level &&
					effect.getExtra() >= level) {
				return effect;
			}
		}
		return null;
	}
	
}
