/*
 * Parses equipment_forge_effect.csv into EquipTemplate items keyed by id. findNextLevel walks the
 * loaded data to find the template in the same slot that is exactly one level above a given one.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.EquipTemplate;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.Iterator;
import java.util.Map;

public final class EquipmentForgeEffectTable extends LazyDataTable {

	public final EquipTemplate findNextLevel(EquipTemplate current) {
		if (current != null) {
			// This is a linear scan over every loaded entry. When several entries share the slot
			// and the next level, the first one the iteration reaches is returned. Null comes back
			// for a null input or when nothing matches.
			Iterator iter = getData().entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				if (((EquipTemplate) entry.getValue()).getSlot() == current.getSlot()
						&& ((EquipTemplate) entry.getValue()).getLevel() == current
								.getLevel() + 1)
					return (EquipTemplate) entry.getValue();
			}
		}
		return null;
	}

	@Override
	public final Object getKey(Object item) {
		return ((EquipTemplate) item).getId();
	}

	@Override
	public final Object parseRow(String text) {
		EquipTemplate equip = new EquipTemplate();
		StringBuilder sb = new StringBuilder(text);
		equip.setId(TextUtil.readInt(sb));
		equip.setName(TextUtil.readString(sb));
		equip.setMask(TextUtil.readInt(sb));
		equip.setSlot(TextUtil.readInt(sb));
		equip.setDesc(TextUtil.readString(sb));
		equip.setLevel(TextUtil.readInt(sb));
		equip.setEffectType(TextUtil.readInt(sb));
		equip.setValue(TextUtil.readInt(sb));
		equip.setMode(TextUtil.readInt(sb));
		return equip;
	}

	@Override
	public final String getFileName() {
		return "equipment_forge_effect.csv";
	}

}
