/*
 * Sorts PropActTypeRow objects by ascending type.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.PropActTypeRow;

import java.util.Comparator;

final class TypeOrderComparator implements Comparator {
	final PropActTypeTable table;

	TypeOrderComparator(PropActTypeTable table) {
		this.table = table;
	}

	@Override
	public final int compare(final Object o1, final Object o2) {
		final PropActTypeRow b1 = (PropActTypeRow) o1;
		final PropActTypeRow b2 = (PropActTypeRow) o2;
		// The subtraction gives the sign: for types 3 and 1 it yields 2, so the row with type 1
		// sorts first.
		return b1.getType() - b2.getType();
	}
}
