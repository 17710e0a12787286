/*
 * Loads holy_troop.csv into RangeInfo2 rows grouped by minX, with maxY and maxX packed into the
 * sort key. listSorted reorders one group by descending maxY.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.RangeInfo2;

import java.util.Collections;
import java.util.List;

// loaded data model: RangeInfo2
public final class HolyTroopTable extends LazyLoadTable {
	
	@Override
	public final Object parseRow(String text) {
		return RangeInfo2.parse(text);
	}

	@Override
	public final String getFileName()
	{
		return "holy_troop.csv";
	}

	/**
	 * Sorts the list getList returns in place. Collections.sort is stable, so rows with equal maxY
	 * keep the order they had.
	 */
	public final List listSorted(int id) {
		List list = getList((long) id);
		Collections.sort(list, new TroopOrderComparator(this));
		return list;
	}
	
	@Override
	public final long getGroupKey(Object data)
	{
		return ((RangeInfo2) data).getMinX();
	}
	
	@Override
	public final long getSortKey(Object data) {
		return packKey(((RangeInfo2) data).getMaxY(), ((RangeInfo2) data).getMaxX());
	}
	
}
