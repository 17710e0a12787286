/*
 * Turns each line of prop_fief_blank.csv into a TextEntry made of a byte code and a text, cached
 * under the code.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.TextEntry;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class PropFiefBlankTable extends CsvCache {
	@Override
	public final Object getKey(final Object value) {
		return ((TextEntry) value).getCode();
	}

	@Override
	public final Object parseRow(final String line) {
		final TextEntry row = new TextEntry();
		final StringBuilder sb = new StringBuilder(line);
		// The code column is parsed as a byte, and it becomes the row's key.
		row.setCode(TextUtil.removeCsvByte(sb));
		row.setText(TextUtil.removeCsv(sb));
		return row;

	}

	@Override
	public final String getFileName() {
		return "prop_fief_blank.csv";
	}
}
