/*
 * Turns each line of prop_campaign_boss.csv into a Stats object of five int columns.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.Stats;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class PropCampaignBossTable extends CsvTable {
	public static String fileName = "prop_campaign_boss.csv";

	@Override
	public final Object parseRow(final String line) {
		final StringBuilder sb = new StringBuilder(line);
		final Stats stats = new Stats();
		stats.setAgility(TextUtil.removeCsvInt(sb));
		stats.setStrength(TextUtil.removeCsvInt(sb));
		stats.setIntellect(TextUtil.removeCsvInt(sb));
		stats.setStamina(TextUtil.removeCsvInt(sb));
		stats.setLuck(TextUtil.removeCsvInt(sb));
		return stats;
	}

	@Override
	public final String getFileName() {
		return fileName;
	}

	/**
	 * Rows are filed by agility, which is filled from column 0, with strength from column 1 as the
	 * sub key, so these two columns together identify a row.
	 */
	@Override
	public final long getKey(Object value) {
		return ((Stats) value).getAgility();
	}

	@Override
	public final long getSubKey(Object value) {
		return ((Stats) value).getStrength();
	}
}
