/*
 * Cache of manor_location.csv rows, parsed by BuildingUnlockCond.parse and keyed by id. getAll
 * copies the cached values into a new list, and loadFile scans that list for an id.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.BuildingUnlockCond;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ManorLocationTable extends CsvCache {
	/**
	 * The first row with a matching id wins. When no row matches, a new empty BuildingUnlockCond
	 * is returned, never null.
	 */
	public final BuildingUnlockCond loadFile(int id) {
		BuildingUnlockCond loc = new BuildingUnlockCond();
		Iterator it = this.getAll().iterator();
		while (true) {
			if (it.hasNext()) {
				BuildingUnlockCond bc = (BuildingUnlockCond) it.next();
				if (bc.getId() == id) {
					loc = bc;
					break;
				}
			} else {
				break;
			}
		}
		return loc;
	}

	@Override
	public final Object getKey(Object obj) {
		return ((BuildingUnlockCond) obj).getId();
	}

	@Override
	public final Object parseRow(String row) {
		return BuildingUnlockCond.parse(row);
	}

	@Override
	public final String getFileName() {
		return "manor_location.csv";
	}

	@Override
	public final List getAll() {
		List array = new ArrayList();
		Iterator it = this.entries.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			array.add((BuildingUnlockCond) entry.getValue());
		}
		return array;
	}
}
