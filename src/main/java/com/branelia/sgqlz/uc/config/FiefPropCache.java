/*
 * Parses prop_fief.csv rows into BuildingConfig objects keyed by id. It offers lookup by id and a
 * filtered id list ordered by rank through FiefPropComparator.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.BuildingConfig;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FiefPropCache extends CsvCache {
	public Object getKey(Object value) {
		return ((BuildingConfig) value).getId();
	}

	public Object parseRow(String row) {
		BuildingConfig entry = new BuildingConfig();
		StringBuilder line = new StringBuilder(row);
		entry.setId(TextUtil.nextInt(line));
		entry.setKind(TextUtil.nextByte(line));
		entry.setTitle(TextUtil.nextString(line));
		entry.setIconId(TextUtil.nextInt(line));
		entry.setDescription(TextUtil.nextString(line));
		entry.setCost(TextUtil.nextInt(line));
		entry.setStatusType(TextUtil.nextInt(line));
		entry.setDuration(TextUtil.nextInt(line));
		entry.setBonus(TextUtil.nextInt(line));
		entry.setRank(TextUtil.nextInt(line));
		entry.setFriendlyRequired(TextUtil.nextInt(line));
		entry.setTier(TextUtil.nextInt(line));
		entry.setQuality(TextUtil.nextInt(line));
		return entry;
	}

	public String getFileName() {
		return "prop_fief.csv";
	}
	
	// The config of the id, or null.
	public BuildingConfig getById(int id) {
		// Unlike get, an absent id gives no GameException.
		return (BuildingConfig) entries.get(Integer.valueOf(id));
	}

	/**
	 * Keeps configs whose status type equals status and whose friendlyRequired is at least
	 * maxFriendly, sorts them by descending rank and returns their ids. Ranks 2 and 5 put the
	 * rank-5 id first. If nothing matches, the result is an empty list.
	 */
	public List getFiefIds(int status, int maxFriendly) {
		List entryList = new ArrayList<BuildingConfig>();
		BuildingConfig tbConfig = null;
		List tbList = new ArrayList<Integer>();
		
		for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
			tbConfig = (BuildingConfig) entry.getValue();
			if (tbConfig.getStatusType() == status && tbConfig.getFriendlyRequired() >= maxFriendly)
				entryList.add(tbConfig);
		}
		Collections.sort(entryList, new FiefPropComparator(this));
		for (BuildingConfig item : (List<BuildingConfig>) entryList) {
			tbList.add(Integer.valueOf(item.getId()));
		}
		return tbList;
	}
}
