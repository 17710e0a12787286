/*
 * Turns each line of prop_act.csv into a BattleRecord, cached under the record's id.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.BattleRecord;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class PropActTable extends CsvCache {

	public static String fileName = "prop_act.csv";

	@Override
	public final Object getKey(final Object value) {
		return ((BattleRecord) value).getId();
	}

	@Override
	public final Object parseRow(final String line) {
		final StringBuilder sb = new StringBuilder(line);

		final BattleRecord record = new BattleRecord();
		// Fourteen columns are consumed strictly left to right, so adding a column to the file
		// shifts every later setter. Columns 6, 8, 9, 11 and 12 are parsed as bytes, and the rest
		// as ints or text.
		record.setColumn0(TextUtil.removeCsvInt(sb));
		record.setColumn1(TextUtil.removeCsvInt(sb));
		record.setColumn2(TextUtil.removeCsvInt(sb));
		record.setColumn3(TextUtil.removeCsv(sb));
		record.setColumn4(TextUtil.removeCsv(sb));
		record.setColumn5(TextUtil.removeCsv(sb));
		record.setColumn6(TextUtil.removeCsvByte(sb));
		record.setColumn7(TextUtil.removeCsvInt(sb));
		// Columns 8 and 9 go through parseByte on the raw text rather than through removeCsvByte.
		record.setColumn8(TextUtil.parseByte(TextUtil.removeCsv(sb)));
		record.setColumn6(TextUtil.parseByte(TextUtil.removeCsv(sb)));
		record.setColumn10(TextUtil.removeCsv(sb));
		record.setColumn8(TextUtil.removeCsvByte(sb));
		record.setColumn12(TextUtil.removeCsvByte(sb));
		record.setColumn13(TextUtil.removeCsv(sb));
		return record;
	}

	@Override
	public final String getFileName() {
		return fileName;
	}

}
