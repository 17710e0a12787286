package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.GuildLevelUpMaterialRow;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class GuildLevelUpMaterialCache extends CsvTable {

	public Object parseRow(String row) {
		GuildLevelUpMaterialRow material = new GuildLevelUpMaterialRow();
		StringBuilder line = new StringBuilder(row);
		material.setStartLevel(Integer.valueOf(TextUtil.nextString(line)).intValue());
		material.setEndLevel(Integer.valueOf(TextUtil.nextString(line)).intValue());
		material.setMaterialCount(Integer.valueOf(TextUtil.nextString(line)));
		return material;
	}

	public String getFileName() {
		return "guild_level_up_material.csv";
	}

	public long getStart(Object value) {
		return ((GuildLevelUpMaterialRow) value).getStartLevel();
	}

	public long getEnd(Object value) {
		return ((GuildLevelUpMaterialRow) value).getEndLevel();
	}

}
