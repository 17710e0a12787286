/*
 * Parses quest rows into Quest objects for a CsvCache keyed by quest id.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.Quest;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class QuestTable extends CsvCache{

	@Override
	public final Object getKey(Object obj) {
		return ((Quest)obj).getId();
	}

	@Override
	public final Object parseRow(String row) {
		// Fields come out of the builder in column order, so the bare readString calls step over
		// unused columns and keep each later setter on its own column. Adding or removing a read
		// shifts every field after it. The repeat mode is the only field read with readValue.
		Quest quest=new Quest();
		StringBuilder sb=new StringBuilder(row);
		quest.setId(TextUtil.readInt(sb));
		quest.setKind(TextUtil.readByte(sb));
		quest.setRank(TextUtil.readInt(sb));
		TextUtil.readString(sb);
		quest.setPreQuestId(TextUtil.readInt(sb));
		quest.setNextQuestId(TextUtil.readInt(sb));
		quest.setTitle(TextUtil.readString(sb));
		quest.setDescription(TextUtil.readString(sb));
		quest.setHint(TextUtil.readString(sb));
		quest.setIcon(TextUtil.readString(sb));
		TextUtil.readString(sb);
		quest.setNpcId(TextUtil.readInt(sb));
		quest.setRepeatMode(TextUtil.readValue(sb));
		quest.setScore(TextUtil.readInt(sb));
		TextUtil.readString(sb);
		TextUtil.readString(sb);
		quest.setRewardMoney(TextUtil.readInt(sb));
		TextUtil.readString(sb);
		quest.setRewardItemId(TextUtil.readInt(sb));
		TextUtil.readString(sb);
		quest.setRewardItemCount(TextUtil.readInt(sb));
		quest.setMinLevel(TextUtil.readInt(sb));
		quest.setSort(TextUtil.readInt(sb));
		quest.setGroup(TextUtil.readInt(sb));
		return quest;
	}

	@Override
	public final String getFileName() {
		return "prop_quest.csv";
	}
}
