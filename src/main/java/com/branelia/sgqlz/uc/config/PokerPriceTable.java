/*
 * Turns each line of poker_price.csv into a PokerPriceRow of two numeric columns, keyed by the
 * row's id.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.PokerPriceRow;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class PokerPriceTable extends LazyDataTable {
	@Override
	public final Object getKey(final Object value) {
		return ((PokerPriceRow) value).getId();
	}

	@Override
	public final Object parseRow(final String line) {
		final PokerPriceRow row = new PokerPriceRow();
		final StringBuilder sb = new StringBuilder(line);
		// Column 0 is stored as an int and column 1 as an Integer.
		row.setColumn0(Integer.valueOf(TextUtil.removeCsv(sb)).intValue());
		row.setColumn1(Integer.valueOf(TextUtil.removeCsv(sb)));
		return row;
	}

	@Override
	public final String getFileName() {
		return "poker_price.csv";
	}
}
