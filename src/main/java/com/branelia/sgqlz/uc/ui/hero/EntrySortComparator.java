/*
 * Sorts equipment entries for display, putting higher canGift values first and breaking ties by
 * canUp, then canSupport, then descending quality.
 */
package com.branelia.sgqlz.uc.ui.hero;

import java.util.Comparator;

import com.branelia.sgqlz.uc.model.Equipment;

// EntrySortComparator -> FavorPanel
final class EntrySortComparator implements Comparator {
	EntrySortComparator(FavorPanel owner) {
		this.owner = owner;
	}

	/**
	 * Each step subtracts lhs from rhs, so larger values sort earlier. For example, canGift 1
	 * against 0 gives 0 - 1 = -1, and lhs comes first.
	 */
	@Override
	public final int compare(Object lhs, Object rhs) {
		Equipment told = (Equipment) lhs;
		Equipment tnew = (Equipment) rhs;

		// 1, CanGift
		if (told.canGift() != tnew.canGift())
			return tnew.canGift() - told.canGift();
		// 2, CanUp
		else if (told.canUp() != tnew.canUp())
			return tnew.canUp() - told.canUp();
		// 3, CanSupport
		else if (told.canSupport() != tnew.canSupport())
			return tnew.canSupport() - told.canSupport();
		// 4, EntryQuality DESC
		else
			return tnew.getQuality() - told.getQuality();
	}

	final FavorPanel owner;
}
