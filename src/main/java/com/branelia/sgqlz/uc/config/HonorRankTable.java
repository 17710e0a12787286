/*
 * Loads honor_rank.csv into four-int rows grouped by the first column. The second and third
 * columns form an inclusive rank range, and the fourth is an item id. findRank resolves that item
 * through CacheManager.propItemTable, and isRankExceeded compares a rank with the highest range
 * end in the group.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.CounterSet;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.Iterator;
import java.util.List;

// loaded data model: CounterSet
public final class HonorRankTable extends CsvTable {

	@Override
	public final Object parseRow(String text) {
		StringBuilder sb = new StringBuilder(text);
		CounterSet r = new CounterSet();
		r.setFirst(TextUtil.readInt(sb));
		r.setSecond(TextUtil.readInt(sb));
		r.setThird(TextUtil.readInt(sb));
		r.setFourth(TextUtil.readInt(sb));
		return r;
	}

	@Override
	public final long getGroupKey(Object data) {
		return ((CounterSet) data).getFirst();
	}

	@Override
	public final long getSortKey(Object data) {
		// Every row gets the same sort key, 0.
		return 0;
	}
	
	/**
	 * Returns null when no range holds the rank or the item lookup throws. The loop stops at the
	 * first matching range even if its lookup failed. Example: with rows (g,1,10,500) and
	 * (g,11,20,501), rank 15 resolves item 501.
	 */
	public final SkillProperty findRank(int group, int rank) {
		SkillProperty sp = null;
		List mapRanks = getList(group);
		CounterSet mapR = null;
		for (Iterator it = mapRanks.iterator(); it.hasNext();) {
			mapR = (CounterSet) it.next();
			if (rank >= mapR.getSecond() && rank <= mapR.getThird()) {
				try {
					sp = (SkillProperty) CacheManager.propItemTable.get(Integer.valueOf(mapR.getFourth()));
				} catch (GameException e) {
				}
				break;
			}
		}
		return sp;
	}
	
	/**
	 * The maximum starts at 0, so for an empty group any positive rank counts as exceeded. With
	 * range ends 10 and 20, rank 21 returns true and rank 20 returns false.
	 */
	public final boolean isRankExceeded(int group, int rank) {
		boolean result = false;
		int max = 0;
		List mapRanks = getList(group);
		for (Iterator it = mapRanks.iterator(); it.hasNext();) {
			CounterSet mapR = (CounterSet) it.next();
			if (mapR.getThird() > max) {
				max = mapR.getThird();
			}
		}
		if (rank > max) {
			result = true;
		}else {
			result = false;
		}
		return result;
	}

	@Override
	public final String getFileName()
	{
		return "honor_rank.csv";
	}
}
