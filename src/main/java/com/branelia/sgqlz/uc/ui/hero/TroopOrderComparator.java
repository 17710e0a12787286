/*
 * RecruitTroopPage.refresh sorts its troop list with this comparator. The page reference is stored
 * but compare never reads it.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.model.ItemTemplate;

import java.util.Comparator;

// Unlocked troops first, then by id
final class TroopOrderComparator implements Comparator {
	final RecruitTroopPage page;

	TroopOrderComparator(RecruitTroopPage recruitTroopFrame) {
		super();
		page = recruitTroopFrame;
	}

	@Override
	public int compare(Object arg0, Object arg1) {
		ItemTemplate troop1 = (ItemTemplate) arg0;
		ItemTemplate troop2 = (ItemTemplate) arg1;
		// If exactly one troop is unlocked it comes first, so unlocked 5 against locked 3 returns
		// -1. If both share a state, ids 3 and 7 give -4, which puts 3 first.
		if (RecruitTroopPage.isUnlocked(troop1) && !RecruitTroopPage.isUnlocked(troop2))
			return -1;
		if (!RecruitTroopPage.isUnlocked(troop1) && RecruitTroopPage.isUnlocked(troop2))
			return 1;
		else
			return troop1.getId() - troop2.getId();
	}
}
