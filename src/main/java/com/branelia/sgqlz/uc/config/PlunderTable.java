/*
 * Turns each plunder.csv row into a Plunder with an int id and value, cached by id.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.Plunder;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class PlunderTable extends CsvCache {

	@Override
	public final Object getKey(Object obj) {
		// Keys are boxed Integers, so callers must look up with an Integer for a match.
		return Integer.valueOf(((Plunder) obj).getId());
	}

	@Override
	public final Object parseRow(String row) {
		Plunder plunder = new Plunder();
		StringBuilder sb = new StringBuilder(row);
		plunder.setId(TextUtil.readInt(sb));
		plunder.setValue(TextUtil.readInt(sb));
		return plunder;
	}

	@Override
	public final String getFileName() {
		return "plunder.csv";
	}
}
