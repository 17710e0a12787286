/*
 * Loads holy_prop.csv into ItemTemplate rows keyed by id, using ItemTemplate.parse for each line.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.ItemTemplate;

// loaded data model: ItemTemplate
public final class HolyPropTable extends LazyDataTable {

	@Override
	public final Object getKey(Object data) {
		return ((ItemTemplate) data).getId();
	}

	@Override
	public final Object parseRow(String text) {
		return ItemTemplate.parse(text);
	}

	@Override
	public final String getFileName()
	{
		return "holy_prop.csv";
	}

}
