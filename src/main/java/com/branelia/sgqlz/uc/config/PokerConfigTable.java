/*
 * Turns each line of poker_config.csv into a PokerConfigRow, keyed by the row's id for the lazily
 * loaded table.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.PokerConfigRow;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class PokerConfigTable extends LazyDataTable {
	@Override
	public final Object getKey(final Object value) {
		return ((PokerConfigRow) value).getId();
	}

	@Override
	public final Object parseRow(final String line) {
		final PokerConfigRow row = new PokerConfigRow();
		final StringBuilder sb = new StringBuilder(line);
		// Fields are taken left to right, and columns 1 and 2 are read and dropped. A non-numeric
		// number column makes Integer.valueOf throw NumberFormatException.
		row.setColumn0(Integer.valueOf(TextUtil.removeCsv(sb)).intValue());
		TextUtil.removeCsv(sb);
		TextUtil.removeCsv(sb);
		row.setColumn3(Integer.valueOf(TextUtil.removeCsv(sb)));
		row.setColumn4(Integer.valueOf(TextUtil.removeCsv(sb)));
		row.setColumn5(Integer.valueOf(TextUtil.removeCsv(sb)));
		row.setColumn6(TextUtil.removeCsv(sb));
		return row;
	}

	@Override
	public final String getFileName() {
		return "poker_config.csv";
	}
}
