/*
 * Loads prop_act_spoils.csv into a table of PropActSpoilsRow grouped by key and sub key, and
 * answers whether an id has any spoils rows.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.PropActSpoilsRow;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class PropActSpoilsTable extends CsvTable {

	public static String fileName = "prop_act_spoils.csv";

	@Override
	public final Object parseRow(final String line) {
		final StringBuilder sb = new StringBuilder(line);

		final PropActSpoilsRow row = new PropActSpoilsRow();
		row.setColumn0(TextUtil.removeCsvInt(sb));
		row.setColumn1(TextUtil.removeCsvInt(sb));
		row.setColumn2(TextUtil.removeCsvInt(sb));
		row.setColumn3(TextUtil.removeCsvInt(sb));
		// Column 4 becomes true only when it equals 1; 0 or any other number gives false.
		row.setColumn4(1 == TextUtil.removeCsvInt(sb));
		return row;
	}

	@Override
	public final String getFileName() {
		return fileName;
	}

	/**
	 * True when at least one row is filed under this id.
	 */
	public final boolean isLocked(final int id) {
		return !ListUtil.isEmpty(getList(id));
	}

	@Override
	public final long getKey(Object row) {
		return ((PropActSpoilsRow) row).getId();
	}

	@Override
	public final long getSubKey(Object row) {
		return ((PropActSpoilsRow) row).getSubId();
	}

}
