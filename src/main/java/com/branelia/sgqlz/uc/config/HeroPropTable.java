/*
 * Loads prop_hero.csv into BaseInfo rows keyed by their id, and can return all of them as a list.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.BaseInfo;

import java.util.ArrayList;
import java.util.List;

// loaded data model: BaseInfo
public final class HeroPropTable extends CsvCache {

	@Override
	public final Object getKey(Object data) {
		return ((BaseInfo) data).getId();
	}
	
	@Override
	public final Object parseRow(String text) {
		return BaseInfo.parse(text);
	}
	
	@Override
	public final List getAll() {
		// The list is a new ArrayList, so adding to or removing from it leaves the cache map
		// unchanged. Its order follows the map's iteration order.
		List result = new ArrayList();
		result.addAll(entries.values());
		return result;
	}
	@Override
	public final String getFileName()
	{
		return "prop_hero.csv";
	}
}
