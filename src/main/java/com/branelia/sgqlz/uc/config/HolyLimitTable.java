/*
 * Loads holy_limit.csv into HolyLimit rows keyed by id. findValue returns the limit for a type
 * that applies to the session user's role rank.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.HolyLimit;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.Iterator;

// loaded data model: HolyLimit
public final class HolyLimitTable extends CsvCache {

	@Override
	public final Object getKey(Object data) {
		return ((HolyLimit) data).getId();
	}

	@Override
	public final Object parseRow(String text) {
		HolyLimit limit = new HolyLimit();
		StringBuilder sb = new StringBuilder(text);
		// The id is the last column even though it is the key, so these reads must stay in this
		// order.
		limit.setType(TextUtil.readInt(sb));
		limit.setMinRank(TextUtil.readInt(sb));
		limit.setMaxRank(TextUtil.readInt(sb));
		limit.setLimit(TextUtil.readShort(sb));
		limit.setId(TextUtil.readInt(sb));
		return limit;
	}
	
	@Override
	public final String getFileName()
	{
		return "holy_limit.csv";
	}

	/**
	 * Returns 0 when the table is empty or no row matches. Otherwise it returns the first row, in
	 * map iteration order, whose type matches and whose inclusive rank range holds the user's
	 * rank. Example: rank 5 with a row of type 2 and range 1 to 10 returns that row's limit.
	 */
	public final short findValue(int type)
	{
		if(entries == null || entries.size() == 0) return 0;
		HolyLimit limit = null;
		for (Iterator iterator = entries.values().iterator(); iterator.hasNext();) {
			limit = (HolyLimit)iterator.next();
			byte rank = (byte) SessionData.user.getRoleRank();
			if (limit.getType() == type
					&& (rank >= limit.getMinRank() && rank <= limit.getMaxRank())) {
				return limit.getLimit();
			}
		}
		return 0;
	}
}
