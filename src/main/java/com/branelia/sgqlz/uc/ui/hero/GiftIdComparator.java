/*
 * Orders Ratio entries by ascending getBase. For example, bases 3 and 7 give 3 - 7 = -4, so 3
 * sorts first.
 */
package com.branelia.sgqlz.uc.ui.hero;

import java.util.Comparator;

import com.branelia.sgqlz.uc.model.Ratio;

// GiftIdComparator -> GiftDialog
final class GiftIdComparator implements Comparator {
	GiftIdComparator(GiftDialog owner) {
		this.owner = owner;
	}

	@Override
	public final int compare(Object lhs, Object rhs) {
		Ratio old1 = (Ratio) lhs;
		Ratio new1 = (Ratio) rhs;
		return old1.getBase() - new1.getBase();
	}

	final GiftDialog owner;
}
