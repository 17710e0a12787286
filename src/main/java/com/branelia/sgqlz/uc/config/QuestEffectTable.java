/*
 * Parses quest effect rows into QuestEffect objects for a LazyLoadTable and lists the effects that
 * belong to one quest.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.QuestEffect;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public final class QuestEffectTable extends LazyLoadTable{

	@Override
	public final Object parse(String row) {
		// The columns are type, id, quest id and value; the two text columns after them are read
		// and dropped.
		QuestEffect entry=new QuestEffect();
		StringBuilder sb=new StringBuilder(row);
		entry.setType(TextUtil.readInt(sb));
		entry.setId(TextUtil.readInt(sb));
		entry.setQuestId(TextUtil.readInt(sb));
		entry.setValue(TextUtil.readInt(sb));
		TextUtil.readString(sb);
		TextUtil.readString(sb);
		return entry;
	}

	@Override
	public final String getFileName() {
		return "quest_effect.csv";
	}

	/**
	 * Every effect of the quest, whatever its type, in file order.
	 */
	public final List listEffects(int questId) {
		// Loads the rows on first use, then scans all of them, so the cost grows with the table;
		// an unknown quest id gives an empty list.
		ensureLoaded();
		List effects = new ArrayList();
		for (int i = 0; i < rows.size(); i++) {
			if (((QuestEffect) rows.get(i)).getQuestId() == questId) {
				effects.add(rows.get(i));
			}
		}
		return effects;
	}

	@Override
	public final long getId(Object obj) {
		return ((QuestEffect)obj).getId();
	}

	@Override
	public final long getGroupKey(Object obj) {
		// The group key is packKey applied to the quest id and the effect type.
		return this.packKey(((QuestEffect)obj).getQuestId(), ((QuestEffect)obj).getType());
	}
}
