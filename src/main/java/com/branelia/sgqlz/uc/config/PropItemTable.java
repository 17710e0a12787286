/*
 * Cache of prop_item.csv rows parsed into SkillProperty and keyed by id. After the base load,
 * itemsByType also groups the same objects by cost type.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class PropItemTable extends CsvCache {
	/**
	 * Secondary index from boxed cost type to a list of SkillProperty; load is the only method
	 * that fills it.
	 */
	private HashMap itemsByType;

	public PropItemTable() {
		this.itemsByType = new HashMap();
	}

	@Override
	public final Object getKey(Object obj) {
		return Integer.valueOf(((SkillProperty) obj).getId());
	}

	@Override
	public final Object parseRow(String row) {
		SkillProperty skillitem = new SkillProperty();
		// Columns are read in a fixed order, and several of them as shorts; the calls must match
		// the file layout.
		StringBuilder sb = new StringBuilder(row);
		skillitem.setId(TextUtil.readInt(sb));
		skillitem.setValueB(TextUtil.readShort(sb));
		skillitem.setCostType(TextUtil.readShort(sb));
		skillitem.setLabel(TextUtil.readString(sb));
		skillitem.setMoneyCost(TextUtil.readInt(sb));
		skillitem.setNeedLevel(TextUtil.readInt(sb));
		skillitem.setRmbCost(TextUtil.readInt(sb));
		skillitem.setRmbText(TextUtil.readString(sb));
		skillitem.setMoneyText(TextUtil.readString(sb));
		skillitem.setTip(TextUtil.readString(sb));
		skillitem.setExtraTip(TextUtil.readString(sb));
		skillitem.setActionType(TextUtil.readInt(sb));
		skillitem.setEnabledFlag(TextUtil.readInt(sb));
		skillitem.setSlotIndex(TextUtil.readInt(sb));
		skillitem.setUseCount(TextUtil.readInt(sb));
		skillitem.setMaxUse(TextUtil.readInt(sb));
		skillitem.setShortValue(TextUtil.readShort(sb));
		skillitem.setScore(TextUtil.readInt(sb));
		skillitem.setRankValue(TextUtil.readInt(sb));
		return skillitem;
	}

	@Override
	public final String getFileName() {
		return "prop_item.csv";
	}

	@Override
	public final void load() throws GameException {
		// The base load must run first, so entries is filled before it is grouped.
		super.load();
		Iterator it = this.entries.keySet().iterator();
		while (it.hasNext()) {
			SkillProperty item = (SkillProperty) this.entries.get(it.next());
			// Grouping uses the third column, read with setCostType. Three items with cost type 2
			// end up in one list under key 2, in the map's iteration order.
			int type = item.getCostType();
			if (!this.itemsByType.containsKey(Integer.valueOf(type))) {
				this.itemsByType.put(Integer.valueOf(type), new ArrayList());
			}
			((List) this.itemsByType.get(Integer.valueOf(type))).add(item);
		}
	}
}
