/*
 * Orders RankRow objects by ascending rank for RankTable.listSorted.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.RankRow;

import java.util.Comparator;

final class RankComparator2 implements Comparator {
	final RankTable table;

	RankComparator2(RankTable obj) {
		this.table = obj;
	}

	@Override
	public final int compare(Object obj1, Object obj2) {
		RankRow Rank1 = (RankRow) obj1;
		RankRow Rank2 = (RankRow) obj2;
		// Ranks 2 and 5 give -3, so rank 2 sorts first.
		return Rank1.getRank() - Rank2.getRank();
	}
}
