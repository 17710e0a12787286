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
		if(t1.isActivated() && !t2.isActivated())
			return -1;
		else if(!t1.isActivated() && t2.isActivated())
			return 1;
		else if(!t1.isActivated() && !t2.isActivated())
			if(t2.getProp().getLevel() != t1.getProp().getLevel())
				return t2.getProp().getLevel() - t1.getProp().getLevel();
		return t1.getProp().getSortIndex() - t2.getProp().getSortIndex();
	}
}
