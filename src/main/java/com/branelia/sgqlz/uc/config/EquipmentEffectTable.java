package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.EquipAttrInfo;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.Iterator;

/**
 * Rows are indexed by a combined key of type id and part as the first key and end type id with min
 * level as the second.
 */
public final class EquipmentEffectTable extends CsvTable {

	@Override
	public final long getMinKey(Object item) {
		return packKey(((EquipAttrInfo)item).getTypeId(),
				((EquipAttrInfo)item).getPart());
	}

	@Override
	public final long getMaxKey(Object item) {
		return packKey(((EquipAttrInfo)item).getEndTypeId(),
				((EquipAttrInfo)item).getMinLevel());
	}

	@Override
	public final Object parseRow(String text) {
		EquipAttrInfo t = new EquipAttrInfo();
		StringBuilder sb = new StringBuilder(text);
		t.setTypeId(TextUtil.readInt(sb));
		t.setPart(TextUtil.readByte(sb));
		t.setQuality(TextUtil.readByte(sb));
		t.setMinLevel(TextUtil.readByte(sb));
		t.setMaxLevel(TextUtil.readByte(sb));
		t.setEffectType(TextUtil.readInt(sb));
		t.setEffectValue(TextUtil.readInt(sb));
		t.setDesc(TextUtil.readString(sb));
		return t;
	}

	@Override
	public final String getFileName() {
		return "equipment_effect.csv";
	}
	
	/**
	 * Returns the first row for this type and part whose inclusive min to max level range contains
	 * level, or null if none does.
	 */
	public final EquipAttrInfo findEffect(int type, byte pos, int level) {
		Iterator iter = getList(packKey(type, pos)).iterator();
		while (iter.hasNext()) {
			EquipAttrInfo effect = (EquipAttrInfo) iter.next();
			if (effect.getMinLevel() <= level &&
					effect.getMaxLevel() >= level) {
				return effect;
			}
		}
		return null;
	}
	
}
