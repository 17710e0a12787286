/*
 * Loads dict.csv rows into NamedValue items keyed by id*10000+count, then reads them back either
 * as text or as integers. getDescription rebuilds the same key to fetch a name. getInt parses that
 * name as a number. The two limit methods combine getInt values with the activity table's open
 * check.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.NamedValue;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class DictTable extends CsvCache {
	
	@Override
	public final Object getKey(Object item) {
		NamedValue dict = (NamedValue)item;
		// Keys stay distinct only while count is below 10000; id 1512 with count 2 gives 15120002.
		return dict.getId() * 10000 + dict.getCount();
	}

	@Override
	public final Object parseRow(String text) {
		NamedValue dict = new NamedValue();
		StringBuilder sb = new StringBuilder(text);
		dict.setId(Integer.parseInt(TextUtil.readString(sb)));
		dict.setCount(Integer.parseInt(TextUtil.readString(sb)));
		dict.setName(TextUtil.readString(sb));
		return dict;
	}
	
	@Override
	public final String getFileName() {
		return "dict.csv";
	}
	
	/**
	 * Returns 100 unless the level stored at (1512,1) is open. If it is open but (1512,2) is blank
	 * or not numeric, getInt gives 0, so 0 is returned.
	 */
	public static int getSecondaryLimit() {
		int level = CacheManager.dictTable.getInt(1512, 1);
		boolean enabled = CacheManager.activityTable.isOpen(level);
		int v = CacheManager.dictTable.getInt(1512, 2);
		return !enabled || v == 100 ? 100 : v;
	}

	public final int getPrimaryLimit() {
		int level = getInt(1511, 1);
		boolean enabled = CacheManager.activityTable.isOpen(level);
		int v = CacheManager.dictTable.getInt(1511, 2);
		return !enabled || v == 100 ? 100 : v;
	}
	
	public final String getDescription(int id, int count){
		int key = id * 10000 + count;
		return entries.containsKey(key) ? ((NamedValue)entries.get(key)).getName() : "";
	}
	
	public final String[] getDescriptions(int[] counts){
		String[] dics = new String[counts.length];
		for (int i = 0; i < counts.length; i++) {
			// 100010000 is the key for id 10001, so counts[i] selects a count column of that id.
			dics[i] = ((NamedValue)entries.get(100010000+counts[i])).getName();
		}
		return dics;
	}
	
	/**
	 * Gives 0 for a missing, blank or non-numeric entry, because the parse failure is swallowed.
	 */
	public final int getInt(int id, int count) {
		String v = this.getDescription(id, count);
		int i = 0;
		if (!TextUtil.isBlank(v)) {
			try {
				i = Integer.valueOf(v);
			} catch (Exception e) {}
		}
		return i;
	}
	
}
