/*
 * Loads holy_category.csv into HolyCategory rows keyed by id. getAll returns the rows in
 * sorted-key order.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.HolyCategory;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

// loaded data model: HolyCategory
public final class HolyCategoryTable extends CsvCache {
	
	@Override
	public final Object getKey(Object data) {
		return ((HolyCategory) data).getId();
	}

	@Override
	public final Object parseRow(String text) {
		// There are nine columns in order: id, name, type, level, icon, image, price, count and
		// description.
		StringBuilder sb = new StringBuilder(text);
		HolyCategory category = new HolyCategory();
		category.setId(TextUtil.readInt(sb));
		category.setName(TextUtil.readString(sb));
		category.setType(TextUtil.readInt(sb));
		category.setLevel(TextUtil.readInt(sb));
		category.setIcon(TextUtil.readString(sb));
		category.setImage(TextUtil.readString(sb));
		category.setPrice(TextUtil.readInt(sb));
		category.setCount(TextUtil.readInt(sb));
		category.setDesc(TextUtil.readString(sb));
		return category;
	}

	@Override
	public final String getFileName()
	{
		return "holy_category.csv";
	}
	
	@Override
	public final List getAll() {
		// The list follows getSortedKeys order rather than the map's own order. Each key is
		// resolved back through entries.
		Object[] objs = getSortedKeys();
		List sort = new ArrayList();
		for (int i = 0; i < objs.length; i++) {
			HolyCategory item = (HolyCategory)entries.get(objs[i]);
			sort.add(item);
		}
		return sort;
	}
}
