/*
 * Orders RangeInfo2 rows by descending maxY. HolyTroopTable.listSorted uses it to sort its groups.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.RangeInfo2;

import java.util.Comparator;

final class TroopOrderComparator implements Comparator {
	
	final HolyTroopTable t;
	
	TroopOrderComparator(HolyTroopTable table) {
		t = table;
	}

	@Override
	public final int compare(Object o1, Object o2) {
		RangeInfo2 x1 = (RangeInfo2) o1;
		RangeInfo2 x2 = (RangeInfo2) o2;
		// A row with maxY 9 sorts before one with maxY 4, because 4 - 9 is negative.
		return x2.getMaxY() - x1.getMaxY();

	}

}
