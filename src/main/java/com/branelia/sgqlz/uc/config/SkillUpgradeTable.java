/*
 * Loads hero_skill_upgrade.csv into SkillUpgrade rows. Rows are grouped by skill id and sorted by
 * level within each skill.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.SkillUpgrade;
import com.branelia.sgqlz.uc.util.TextUtil;

// loaded data model: SkillUpgrade
public final class SkillUpgradeTable extends LazyLoadTable {

	@Override
	public final Object parseRow(String text) {
		SkillUpgrade info = new SkillUpgrade();
		StringBuilder sb = new StringBuilder(text);
		// There are five int columns in order: skill id, level, cost, item id and amount. Changing
		// this order would misread every row.
		info.setSkillId(TextUtil.readInt(sb));
		info.setLevel(TextUtil.readInt(sb));
		info.setCost(TextUtil.readInt(sb));
		info.setItemId(TextUtil.readInt(sb));
		info.setAmount(TextUtil.readInt(sb));
		return info;
	}
	
	@Override
	public final String getFileName()
	{
		return "hero_skill_upgrade.csv";
	}

	@Override
	public final long getGroupKey(Object data) {
		return ((SkillUpgrade) data).getSkillId();
	}

	@Override
	public final long getSortKey(Object data) {
		return ((SkillUpgrade) data).getLevel();
	}

}
