/*
 * Loads prop_act_type.csv into PropActTypeRow entries keyed by type, and offers views filtered by
 * the current user's level. getAvailable keeps the rows whose required level the user has reached,
 * sorted by ascending type. getTypeTwo and getUnlocked both build on that list.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.PropActTypeRow;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PropActTypeTable extends CsvCache {

	public static String fileName = "prop_act_type.csv";

	@Override
	public final Object getKey(final Object value) {
		return ((PropActTypeRow) value).getType();
	}

	@Override
	public final Object parseRow(final String line) {
		final StringBuilder sb = new StringBuilder(line);
		final PropActTypeRow row = new PropActTypeRow();
		row.setColumn0(TextUtil.removeCsvByte(sb));
		row.setColumn1(TextUtil.removeCsv(sb));
		row.setColumn2(TextUtil.removeCsvByte(sb));
		row.setColumn3(TextUtil.removeCsvByte(sb));
		row.setColumn4(TextUtil.removeCsv(sb));
		row.setColumn5(TextUtil.removeCsv(sb));
		row.setColumn6(TextUtil.removeCsv(sb));
		return row;
	}

	/**
	 * Walks the inherited entries map and keeps a row when the user's level is at least its
	 * required level; for example, a row that needs level 10 appears for a level 10 user.
	 */
	private List getAvailable() {
		final List list = new ArrayList();
		for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
			PropActTypeRow row = (PropActTypeRow) entry.getValue();
			if (SessionData.user.getLevel() >= row.getRequiredLevel()) {
				list.add(row);
			}
		}
		Collections.sort(list, new TypeOrderComparator(this));
		return list;
	}

	@Override
	public final String getFileName() {
		return fileName;
	}

	public final PropActTypeRow getTypeTwo() {
		final List list = getAvailable();
		// Returns the first available row of type 2, or null when no such row passes the level
		// filter.
		for (int i = 0; i < list.size(); i++) {
			if (((PropActTypeRow) list.get(i)).getType() == 2) {
				return (PropActTypeRow) list.get(i);
			}
		}
		return null;
	}

	public final List getUnlocked() {
		final List types = getAvailable();
		final List l = new ArrayList();
		for (Iterator it = types.iterator(); it.hasNext();) {
			PropActTypeRow row = (PropActTypeRow) it.next();
			if (row.isUnlocked()) {
				// The contains check skips any row equal to one already added.
				if (!l.contains(row)) {
					l.add(row);
				}
			}
		}
		return l;
	}

}
