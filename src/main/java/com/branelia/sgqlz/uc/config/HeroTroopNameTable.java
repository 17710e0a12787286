/*
 * Loads hero_troop_name.csv into TroopName rows keyed by id. Each row has an id, a name, a short
 * name and a description.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.TroopName;
import com.branelia.sgqlz.uc.util.TextUtil;

// loaded data model: TroopName
public final class HeroTroopNameTable extends CsvCache {

	@Override
	public final Object getKey(Object data) {
		return ((TroopName) data).getId();
	}
	
	@Override
	public final String getFileName()
	{
		return "hero_troop_name.csv";
	}

	@Override
	public final Object parseRow(String text) {
		// The int id comes first, followed by three text columns read in order.
		StringBuilder sb = new StringBuilder(text);
		TroopName info = new TroopName();
		info.setId(TextUtil.readInt(sb));
		info.setName(TextUtil.readString(sb));
		info.setShortName(TextUtil.readString(sb));
		info.setDesc(TextUtil.readString(sb));
		return info;
	}

}
