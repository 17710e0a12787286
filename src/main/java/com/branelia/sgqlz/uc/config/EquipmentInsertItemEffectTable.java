/*
 * Parses equipment_insert_item_effect_v1.csv into EquipDetail items keyed by effect id. Its static
 * helpers go through the shared instance held by CacheManager. They turn lists of ids into details
 * or into RateInfo wrappers, and test whether a higher-level effect of the same kind exists.
 */
package com.branelia.sgqlz.uc.config;

import android.util.Log;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.EquipDetail;
import com.branelia.sgqlz.uc.model.RateInfo;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EquipmentInsertItemEffectTable extends CsvCache {
	
	@Override
	public final Object getKey(Object item) {
		return ((EquipDetail)item).getEffectId();
	}

	@Override
	public final Object parseRow(String text) {
		EquipDetail detail = new EquipDetail();
		StringBuilder sb = new StringBuilder(text);
		detail.setEffectId(TextUtil.readInt(sb));
		detail.setCategory(TextUtil.readByte(sb));
		detail.setLevel(TextUtil.readByte(sb));
		detail.setValue(TextUtil.readFloat(sb));
		detail.setEffectType(TextUtil.readInt(sb));
		detail.setQuality(TextUtil.readByte(sb));
		detail.setPrice(TextUtil.readInt(sb));
		detail.setItemId(TextUtil.readInt(sb));
		detail.setIcon(TextUtil.readString(sb));
		detail.setName(TextUtil.readString(sb));
		return detail;
	}
	
	@Override
	public final String getFileName() {
		return "equipment_insert_item_effect_v1.csv";
	}
	
	public static List resolveItems(List equips) {
		List<EquipDetail> effects = new ArrayList<EquipDetail>();
		for (int i=0; i<equips.size(); i++) {
			EquipDetail effect = null;
			try {
				// Each list element is the lookup key. Elements whose lookup throws or yields null
				// are left out, so the result can be shorter than the input.
				effect = (EquipDetail) CacheManager.equipmentInsertItemEffectTable.
					get(equips.get(i));
			} catch (GameException e) {
				Log.e("EquipmentInsertItemEffect", e.toString());
				e.printStackTrace();
			}
			
			if (effect != null)
				effects.add(effect);
		}
		return effects;
	}

	public static List wrapItems(List equips) {
		List rates = new ArrayList();
		// Only the first three elements are wrapped at most. A lookup that throws is logged and
		// adds nothing for that element.
		for (int i=0; i<equips.size() && i!=3; i++) {
			EquipDetail effect = null;
			try {
				effect = (EquipDetail) CacheManager.equipmentInsertItemEffectTable.
					get(equips.get(i));
				RateInfo rate = new RateInfo();
				rate.setSource(effect);
				rates.add(rate);
			} catch (GameException e) {
				Log.e("EquipmentInsertItemEffect", e.toString());
			}
			
		}
		return rates;
	}
	
	/**
	 * Returns true when any row has the same effect type and category as the item's row and a
	 * strictly higher level. An item at level 2 matches a row at level 3 but not one at level 2.
	 * Returns false when nothing matches or the lookup throws.
	 */
	public static boolean loadFile(int itemId) {
		try {
			EquipDetail candidate = (EquipDetail) CacheManager.equipmentInsertItemEffectTable.
				get(itemId);
			Iterator iter = CacheManager.equipmentInsertItemEffectTable.getAll().iterator();
			while (iter.hasNext()) {
				EquipDetail effect = (EquipDetail) iter.next();
				if (effect.getEffectType() == candidate.getEffectType() &&
						effect.getCategory() == candidate.getCategory() &&
						candidate.getLevel() < effect.getLevel())
					return true;
			}
			return false;
		} catch (GameException e) {
			e.printStackTrace();
		}
		return false;
	}
}
