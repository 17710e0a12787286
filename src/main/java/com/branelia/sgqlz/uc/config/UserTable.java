/*
 * Caches Skill rows keyed by id, each read from six integer columns in order: id, level, exp, hp,
 * energy and money.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.Skill;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class UserTable extends CsvCache{

	@Override
	public final Object getKey(Object obj) {
		return ((Skill)obj).getId();
	}

	@Override
	public final Object parseRow(String row) {
		Skill entry=new Skill();
		StringBuilder sb=new StringBuilder(row);
		entry.setId(TextUtil.readInt(sb));
		entry.setLevel(TextUtil.readInt(sb));
		entry.setExp(TextUtil.readInt(sb));
		entry.setHp(TextUtil.readInt(sb));
		entry.setEnergy(TextUtil.readInt(sb));
		entry.setMoney(TextUtil.readInt(sb));
		
		return entry;
	}

	@Override
	public final String getFileName() {
		return "prop_user.csv";
	}
}
