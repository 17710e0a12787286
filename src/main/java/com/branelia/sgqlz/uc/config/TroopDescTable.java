/*
 * Caches troop description rows as Message2 objects keyed by id and returns them sorted by id.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.Message2;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TroopDescTable extends CsvCache{

	@Override
	public final Object getKey(Object entry) {
		return ((Message2)entry).getId();
	}

	@Override
	public final Object parseRow(String row) {
		Message2 message2 = null;
		message2 = new Message2();
		// Reads three columns: a numeric id, then two text fields.
		StringBuilder sb = new StringBuilder(row);

		message2.setId(TextUtil.readInt(sb));
		message2.setText(TextUtil.readString(sb));
		message2.setExtra(TextUtil.readString(sb));
		return message2;
	}

	@Override
	public final String getFileName() {
		return "prop_troop_desc.csv";
	}
	
	@Override
	public final List getAll() {
		// Sorts a fresh copy on each call, leaving the cache untouched.
		List list = new ArrayList();
		list.addAll(this.entries.values());
		Collections.sort(list, new TroopDescComparator(this));
		return list;
	}

	

}
