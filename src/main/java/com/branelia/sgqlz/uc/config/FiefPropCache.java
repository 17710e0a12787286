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
		return ((BuildingConfig) value).getFiefId();
	}

	public Object parseRow(String row) {
		BuildingConfig entry = new BuildingConfig();
		StringBuilder line = new StringBuilder(row);
		entry.setId(TextUtil.nextInt(line));
		entry.setType(TextUtil.nextByte(line));
		entry.setName(TextUtil.nextString(line));
		entry.setIconId(TextUtil.nextInt(line));
		entry.setDescription(TextUtil.nextString(line));
		entry.setPrice(TextUtil.nextInt(line));
		entry.setStatus(TextUtil.nextInt(line));
		entry.setDuration(TextUtil.nextInt(line));
		entry.setEffectValue(TextUtil.nextInt(line));
		entry.setSortOrder(TextUtil.nextInt(line));
		entry.setFriendlyRequired(TextUtil.nextInt(line));
		entry.setScaleId(TextUtil.nextInt(line));
		entry.setQuality(TextUtil.nextInt(line));
		return entry;
	}

	public String getFileName() {
		return "prop_fief.csv";
	}
	
	public List getFiefIds(int status, int maxFriendly) {
		List entryList = new ArrayList<BuildingConfig>();
		BuildingConfig tbConfig = null;
		List tbList = new ArrayList<Integer>();
		
		for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
			tbConfig = (BuildingConfig) entry.getValue();
			if (tbConfig.getStatus() == status && tbConfig.getFriendlyRequired() >= maxFriendly)
				entryList.add(tbConfig);
		}
		Collections.sort(entryList, new FiefPropComparator(this));
		for (BuildingConfig item : (List<BuildingConfig>) entryList) {
			tbList.add(Integer.valueOf(item.getFiefId()));
		}
		return tbList;
	}
}
