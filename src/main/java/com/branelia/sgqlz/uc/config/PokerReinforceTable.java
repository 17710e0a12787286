/*
 * Turns each line of poker_reinforce.csv into a PokerReinforceRow keyed by the row's id.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.PokerReinforceRow;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class PokerReinforceTable extends LazyDataTable {
	@Override
	public final Object getKey(final Object value) {
		return ((PokerReinforceRow) value).getId();
	}

	@Override
	public final Object parseRow(final String line) {
		final StringBuilder sb = new StringBuilder(line);
		final PokerReinforceRow row = new PokerReinforceRow();
		// Ten columns are consumed in order: 0 to 2 as ints, 3 to 5 read and dropped so that later
		// fields stay aligned, 6 to 8 as text, and 9 as an int.
		row.setColumn0(TextUtil.removeCsvInt(sb));
		row.setColumn1(TextUtil.removeCsvInt(sb));
		row.setColumn2(TextUtil.removeCsvInt(sb));
		TextUtil.removeCsv(sb);
		TextUtil.removeCsv(sb);
		TextUtil.removeCsv(sb);
		row.setColumn6(TextUtil.removeCsv(sb));
		row.setColumn7(TextUtil.removeCsv(sb));
		row.setColumn8(TextUtil.removeCsv(sb));
		row.setColumn9(TextUtil.removeCsvInt(sb));
		return row;
	}

	@Override
	public final String getFileName() {
		return "poker_reinforce.csv";
	}
}
