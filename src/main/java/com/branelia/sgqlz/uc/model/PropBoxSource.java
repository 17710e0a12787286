/*
 * Supplies CsvCache with the file name prop_box.csv, a row parser and an id key for PropBox rows.
 * getAll copies the cached values into a new list and sorts that list by ascending id, leaving the
 * cache's own map untouched.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.CsvCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PropBoxSource extends CsvCache {
	@Override
	public final Object getKey(Object obj) {
		return ((PropBox) obj).getId();
	}

	@Override
	public final Object parseRow(String line) {
		return PropBox.parse(line);
	}

	@Override
	public final String getFileName() {
		return "prop_box.csv";
	}

	@Override
	public final List getAll() {
		List list = new ArrayList();
		list.addAll(this.entries.values());
		Collections.sort(list, new PropBoxComparator(this));
		return list;
	}
}
