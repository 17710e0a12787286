/*
 * Reads the first column of each guild_common_config.csv row as an int into a CounterValue keyed
 * by that same value, so equal values collapse into one entry. A non-numeric column throws
 * NumberFormatException, which loadFile turns into a GameException.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.CounterValue;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class GuildCommonConfigCache extends CsvCache {
	
	public Object getKey(Object value) {
		return ((CounterValue) value).getValue();
	}

	public Object parseRow(String row) {
		CounterValue cfg = new CounterValue();
		 StringBuilder line = new StringBuilder(row);
		 cfg.setValue(Integer.valueOf(TextUtil.nextString(line)).intValue());
		return cfg;
	}
	
	public String getFileName(){
		return "guild_common_config.csv";
	}
	
}
