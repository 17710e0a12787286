/*
 * Orders ActivatableItem entries: active ones come first, and inactive ones go by quest level from
 * high to low. Active pairs and same-level inactive pairs fall back to quest sort index ascending.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.model.ActivatableItem;

import java.util.Comparator;

final class ItemComparator implements Comparator {
	final ListCallback owner;

	ItemComparator(ListCallback listCallback) {
		this.owner = listCallback;
	}

	@Override
	public final int compare(Object hero1, Object hero2) {
		ActivatableItem t1 = (ActivatableItem) hero1;
		ActivatableItem t2 = (ActivatableItem) hero2;
		// Two inactive items at levels 3 and 5 give 5 - 3 = 2, so the level-5 item sorts first.
		if(t1.isActive() && !t2.isActive())
			return -1;
		else if(!t1.isActive() && t2.isActive())
			return 1;
		else if(!t1.isActive() && !t2.isActive())
			if(t2.getQuest().getLevel() != t1.getQuest().getLevel())
				return t2.getQuest().getLevel() - t1.getQuest().getLevel();
		return t1.getQuest().getSortIndex() - t2.getQuest().getSortIndex();
	}
}
