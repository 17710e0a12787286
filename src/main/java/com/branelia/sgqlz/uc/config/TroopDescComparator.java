/*
 * Orders Message2 rows by ascending id for TroopDescTable.getAll.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.Message2;

import java.util.Comparator;

final class TroopDescComparator implements Comparator {
	final TroopDescTable table;

	TroopDescComparator(TroopDescTable obj) {
		this.table = obj;
	}

	@Override
	public final int compare(Object obj1, Object obj2) {
		Message2 troopDesc1 = (Message2) obj1;
		Message2 troopDesc2 = (Message2) obj2;
		// Ids 10 and 12 give -2, so 10 sorts first.
		return troopDesc1.getId() - troopDesc2.getId();
	}

}
