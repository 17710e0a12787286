/*
 * Parses quest condition rows into Reward objects for a CsvTable, and findCondition returns the
 * rows stored under a quest id.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.Reward;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.List;

public final class QuestConditionTable extends CsvTable {

	@Override
	public final Object parse(String row) {
		// Reads eight columns in order; the sixth goes through readValue and an int cast before it
		// is stored as price.
		Reward entry=new Reward();
		StringBuilder sb=new StringBuilder(row);
		entry.setId(TextUtil.readInt(sb));
		entry.setType((byte) TextUtil.readInt(sb));
		entry.setLevel(TextUtil.readInt(sb));
		entry.setCount(TextUtil.readInt(sb));
		entry.setDesc(TextUtil.readString(sb));
		entry.setPrice((int) TextUtil.readValue(sb));
		entry.setName(TextUtil.readString(sb));
		entry.setRate(TextUtil.readInt(sb));
		return entry;
	}

	@Override
	public final String getFileName() {
		return "quest_condition.csv";
	}

	/**
	 * The conditions of the quest, ordered by their id; empty when it has none.
	 */
	public final List findCondition(int questId) {
		return getList(questId);
	}

	@Override
	public final long getId(Object item) {
		return ((Reward)item).getId();
	}

	@Override
	public final long getGroupKey(Object item) {
		// The group key is the price field, which is the sixth column of the row.
		return ((Reward)item).getPrice();
	}

}
