/*
 * Comparator that orders search results by ascending user level.
 */
package com.branelia.sgqlz.uc.ui.hero;

import java.util.Comparator;

import com.branelia.sgqlz.uc.model.RewardEntry2;

final class PlayerSortComparator implements Comparator<RewardEntry2> {
	final PlayerSearchPage owner;

	PlayerSortComparator(PlayerSearchPage paramPlayerSearchPage) {
		this.owner = paramPlayerSearchPage;
	}

	@Override
	public final int compare(RewardEntry2 obj1, RewardEntry2 obj2) {
		// Returns the level difference. For example, levels 5 and 12 give -7, so the level 5
		// player sorts first.
		return obj1.getUser().getLevel().intValue()
				- obj2.getUser().getLevel().intValue();
	}
}
