/*
 * Sorts Army2 entries by descending canGift, then canUp, then canSupport, and finally by
 * descending quality.
 */
package com.branelia.sgqlz.uc.ui.hero;

import java.util.Comparator;

import com.branelia.sgqlz.uc.model.Army2;

// ItemSortComparator -> GiftPanel
final class ItemSortComparator implements Comparator {
	ItemSortComparator(GiftPanel owner) {
		this.owner = owner;
	}

	@Override
	public final int compare(Object lhs, Object rhs) {
		Army2 l_army2 = (Army2) lhs;
		Army2 r_army2 = (Army2) rhs;

		// 1, CanGift
		if (l_army2.canGift() != r_army2.canGift()) {
			// Subtracting left from right puts larger values first. For example, right 1 and left
			// 0 return 1, so right sorts earlier.
			return r_army2.canGift() - l_army2.canGift();
		}

		// 2, CanUp
		if (l_army2.canUp() != r_army2.canUp()) {
			return r_army2.canUp() - l_army2.canUp();
		}

		// 3, CanSupport
		if (l_army2.canSupport() != r_army2.canSupport()) {
			return r_army2.canSupport() - l_army2.canSupport();
		}

		// 4, EntryQuality DESC
		return r_army2.getQuality() - l_army2.getQuality();
	}

	final GiftPanel owner;
}
