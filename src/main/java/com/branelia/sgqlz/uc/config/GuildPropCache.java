/*
 * Parses guild_prop.csv rows into GuildPropRow objects keyed by level and finds a row by level.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.GuildPropRow;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.Iterator;
import java.util.List;

public final class GuildPropCache extends CsvCache {
	/**
	 * Reads no file: it scans a fresh getAll list for the first row with the given level and
	 * returns null if none has it. It is unrelated to CsvCache's private loadFile, which a
	 * subclass cannot override. Because rows are keyed by level, get(level) finds the same row but
	 * throws when it is absent.
	 */
	public GuildPropRow loadFile(int lvl) {
		List list = getAll();
		Iterator iterator = list.iterator();
		GuildPropRow entry;
		do {
			if (!iterator.hasNext())
				return null;
			entry = (GuildPropRow) iterator.next();
		} while (entry.getLevel() != lvl);
		return entry;
	}

	public Object getKey(Object value) {
		return ((GuildPropRow) value).getLevel();
	}

	public Object parseRow(String row) {
		GuildPropRow entry = new GuildPropRow();
		StringBuilder line = new StringBuilder(row);
		entry.setLevel(TextUtil.nextInt(line));
		entry.setExpRequired(TextUtil.nextInt(line));
		entry.setMemberLimit(TextUtil.nextInt(line));
		entry.setElderLimit(TextUtil.nextInt(line));
		entry.setVipLevel(TextUtil.nextInt(line));
		entry.setResourceCost(TextUtil.nextInt(line));
		// this column is read but not used
		TextUtil.nextString(line);
		entry.setBuildingId(TextUtil.nextInt(line));
		return entry;
	}

	public String getFileName() {
		return "guild_prop.csv";
	}

}
