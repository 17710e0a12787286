/*
 * Orders grid cells by descending row, and by descending column when the rows are equal.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.GridCell;

import java.util.Comparator;

final class RankComparator implements Comparator {

	@Override
	public final int compare(Object o1, Object o2) {
		GridCell g1 = (GridCell) o1;
		GridCell g2 = (GridCell) o2;
		if (g1.getRow() == g2.getRow()) {
			// Subtracting g1 from g2 reverses the order, so for equal rows column 7 comes before
			// column 3.
			return g2.getCol() - g1.getCol();
		} else {
			return g2.getRow() - g1.getRow();
		}
	}

}
