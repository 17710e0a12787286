/*
 * Splits prop_machine.csv rows, parsed as GambleData, into junior, middle and senior lists by
 * multiplier instead of the base key map. Each list is sorted by ascending index after load. The
 * static accessors read the lists of CacheManager.machinePropCache.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.MachinePlayType;
import com.branelia.sgqlz.uc.model.GambleData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MachinePropCache extends CsvCache {

	private ArrayList juniorList = new ArrayList(1);
	private ArrayList middleList = new ArrayList(1);
	private ArrayList seniorList = new ArrayList(1);

	/**
	 * Returns the weight of the lowest-index row for the play type, or 0 when that list is empty
	 * or the type is none of the three.
	 */
	public static short getFirstPropId(MachinePlayType mpType) {
		short weight = 0;
		if (MachinePlayType.MACHINE_PLAY_TYPE_JUNIOR == mpType) {
			if (CacheManager.machinePropCache.juniorList.size() > 0)
				weight = ((GambleData) CacheManager.machinePropCache.juniorList.get(0)).getWeight();
		} else if (MachinePlayType.MACHINE_PLAY_TYPE_MIDDLE == mpType) {
			if (CacheManager.machinePropCache.middleList.size() > 0)
				weight = ((GambleData) CacheManager.machinePropCache.middleList.get(0)).getWeight();
		} else if (MachinePlayType.MACHINE_PLAY_TYPE_SENIOR == mpType) {
			if (CacheManager.machinePropCache.seniorList.size() > 0)
				weight = ((GambleData) CacheManager.machinePropCache.seniorList.get(0)).getWeight();
		}
		return weight;
	}

	private void sortList(ArrayList dataList) {
		if (dataList.size() > 0)
			Collections.sort(dataList, new MachineComparator(this));
	}

	/**
	 * Returns the cache's own list, so changes made by the caller show in the cache; an unmatched
	 * type gets a new empty list.
	 */
	public static List getListByType(MachinePlayType mpType) {
		if (MachinePlayType.MACHINE_PLAY_TYPE_JUNIOR == mpType)
			return CacheManager.machinePropCache.juniorList;
		else if (MachinePlayType.MACHINE_PLAY_TYPE_MIDDLE == mpType)
			return CacheManager.machinePropCache.middleList;
		else if (MachinePlayType.MACHINE_PLAY_TYPE_SENIOR == mpType)
			return CacheManager.machinePropCache.seniorList;
		return new ArrayList();
	}

	/**
	 * Not used by the put below, which stores rows without keys, so entries stays empty.
	 */
	public Object getKey(Object value) {
		return null;
	}

	public Object parseRow(String row) {
		return GambleData.parseData(row);
	}

	public String getFileName() {
		return "prop_machine.csv";
	}

	/**
	 * Multipliers 1, 2 and 3 pick the junior, middle and senior lists; rows with any other
	 * multiplier are dropped.
	 */
	protected final void put(Object item) {
		GambleData data = (GambleData) item;
		switch (data.getMultiplier()) {
		case 1:
			juniorList.add(data);
			break;
		case 2:
			middleList.add(data);
			break;
		case 3:
			seniorList.add(data);
			break;
		}
	}

	/**
	 * Sorting comes after super.load so it covers the rows of every part.
	 */
	public synchronized void load() throws GameException {
		super.load();
		sortList(juniorList);
		sortList(middleList);
		sortList(seniorList);
	}

}
