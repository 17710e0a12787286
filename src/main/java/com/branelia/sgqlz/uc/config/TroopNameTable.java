/*
 * Caches troop name rows as Favour objects keyed by id, leaving the row format to Favour.parse.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.Favour;

public final class TroopNameTable extends CsvCache {

	@Override
	public final Object getKey(Object favour) {
		return ((Favour) favour).getId();
	}

	@Override
	public final Object parseRow(String row) {
		return Favour.parse(row);
	}

	@Override
	public final String getFileName() {
		return "prop_troop_name.csv";
	}
}
