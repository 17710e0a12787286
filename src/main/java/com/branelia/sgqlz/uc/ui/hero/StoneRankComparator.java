/*
 * Orders StoneItem objects by getPriority, highest first, for the sort in reloadStones. For
 * example, priorities 3 and 7 compare to 7 - 3 = 4, which places the 7 first.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.model.StoneItem;

import java.util.Comparator;

final class StoneRankComparator implements Comparator {
	final StoneUpgradePage page;
	
	StoneRankComparator(StoneUpgradePage page){
		this.page = page;
	}
	
	public int compare(Object o1, Object o2) {
		StoneItem s1 = (StoneItem)o1;
		StoneItem s2 = (StoneItem)o2;
		return s2.getPriority() - s1.getPriority();
	}
}
