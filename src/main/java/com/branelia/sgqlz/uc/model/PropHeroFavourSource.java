/*
 * Supplies CsvCache with the file name prop_hero_favour.csv, a row parser and an id key for
 * PropHeroFavour rows. getAll returns a new list of the cached values sorted by ascending id,
 * leaving the cache's own map untouched.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.CsvCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PropHeroFavourSource extends CsvCache {
	@Override
	public final Object getKey(Object obj) {
		return ((PropHeroFavour) obj).getId();
	}

	@Override
	public final Object parseRow(String line) {
		return PropHeroFavour.parse(line);
	}

	@Override
	public final String getFileName() {
		return "prop_hero_favour.csv";
	}

	@Override
	public final List getAll() {
		List list = new ArrayList();
		list.addAll(this.entries.values());
		Collections.sort(list, new PropHeroFavourComparator(this));
		return list;
	}
}
