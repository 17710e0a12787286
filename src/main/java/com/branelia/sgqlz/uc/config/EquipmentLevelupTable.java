/*
 * Parses equipment_levelup.csv into RefineInfo rows and, during parsing, keeps a second map from
 * each equipment id to that equipment's top row. loadFile reads that map. The two find methods
 * scan every loaded row for the same equipment and stage around a level, leaving out rows that
 * share the top row's stage and max level. The map fills only as a side effect of parseRow, so it
 * sees only rows that have passed through it.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.RefineInfo;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EquipmentLevelupTable extends CsvCache {
	/**
	 * Maps an equipment id to its RefineInfo with the highest stage, with ties broken by the
	 * larger max level.
	 */
	private Map levelupMap;
	
	public EquipmentLevelupTable() {
		levelupMap = new HashMap();
	}
	
	@Override
	public final Object getKey(Object item) {
		return ((RefineInfo)item).getId();
	}

	@Override
	public final Object parseRow(String text) {
		RefineInfo levelup = new RefineInfo();
		StringBuilder sb = new StringBuilder(text);
		levelup.setEquipId(TextUtil.readInt(sb));
		levelup.setStage(TextUtil.readByte(sb));
		levelup.setMinLevel(TextUtil.readByte(sb));
		levelup.setMaxLevel(TextUtil.readByte(sb));
		levelup.setRate(TextUtil.readFloat(sb));
		levelup.setCost(TextUtil.readInt(sb));
		levelup.setItemId(TextUtil.readInt(sb));
		levelup.setItemCount(TextUtil.readInt(sb));
		levelup.setBonus(TextUtil.readFloat(sb));
		levelup.setType(TextUtil.readByte(sb));
		
		// A new row replaces the stored one if its stage is higher, or if the stages tie and its
		// max level is higher. With stage 2, max 20 stored, a stage 2, max 30 row replaces it and
		// a stage 1, max 50 row does not. An exact tie keeps the first row seen.
		if (levelupMap.containsKey(levelup.getEquipId())) {
			RefineInfo old = (RefineInfo) levelupMap.
						get(levelup.getEquipId());
			if (levelup.getStage() > old.getStage()) {
				levelupMap.put(levelup.getEquipId(), levelup);
			} else if (levelup.getStage() == old.getStage()) {
				if (levelup.getMaxLevel() > old.getMaxLevel()) {
					levelupMap.put(levelup.getEquipId(), levelup);
				}
			}
		} else {
			levelupMap.put(levelup.getEquipId(), levelup);
		}
		return levelup;
	}
	
	@Override
	public final String getFileName() {
		return "equipment_levelup.csv";
	}
	
	@Override
	public final synchronized void load() throws GameException {
		super.load();
	}
	
	public final RefineInfo loadFile(int equipId) {
		return (RefineInfo) levelupMap.get(equipId);
	}
	
	// 取得同部位、等级范围内且不是当前等级的记录
	public final List findLevelups(int id, byte partId, byte level) {
		// current is the top row from levelupMap; any candidate that shares both its stage and its
		// max level is excluded.
		RefineInfo current = (RefineInfo) levelupMap.get(id);
		List candidates = new ArrayList();
		Set set = entries.entrySet();
		Iterator iter = set.iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			RefineInfo candidate = (RefineInfo) entry.getValue();
			// 在等级范围内
			if (candidate.getEquipId() == id &&
					candidate.getStage() == partId &&
					candidate.getMinLevel() <= level &&
					candidate.getMaxLevel() >= level) {
				// 不是当前等级
				if (candidate.getStage() != current.getStage() ||
						candidate.getMaxLevel() != current.getMaxLevel()) {
					candidates.add(candidate);
				}
			}
		}
		
		return candidates;
	}
	
	public final List findLevelupsInRange(int id, byte partId, byte level, byte type) {
		RefineInfo current = (RefineInfo) levelupMap.get(id);
		List candidates = new ArrayList();
		Set set = entries.entrySet();
		
		// Scans up to ten levels starting from the given one, stopping below 99. Level 5 checks 5
		// through 14, and level 92 checks 92 through 98.
		int max = level + 10;
		if (max > 99)
			max = 99;
		
		// A row that spans several of the scanned levels is added once per level, so the list can
		// hold the same row more than once.
		for (;level<max;level++) {
			Iterator iter = set.iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				RefineInfo candidate = (RefineInfo) entry.getValue();
				// 在等级范围内
				if (candidate.getEquipId() == id &&
						candidate.getStage() == partId &&
						candidate.getMinLevel() <= level &&
						candidate.getMaxLevel() >= level &&
						candidate.getType() == type) {
					// 不是当前等级
					if (candidate.getStage() != current.getStage() ||
							candidate.getMaxLevel() != current.getMaxLevel()) {
						candidates.add(candidate);
					}
				}
			}
		}
		
		return candidates;
	}
	
}
