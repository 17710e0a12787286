/*
 * Comparator that orders BaseInfo entries by ascending sort key, taken as the difference of the
 * two keys; the owner page is only stored.
 */
package com.branelia.sgqlz.uc.ui.hero;

import java.util.Comparator;

import com.branelia.sgqlz.uc.model.BaseInfo;

final class HeroSortComparator implements Comparator {
	final HeroStatisticsPage owner;

	HeroSortComparator(HeroStatisticsPage owner) {
		this.owner = owner;
	}

	public int compare(Object o1, Object o2) {
		BaseInfo s1 = (BaseInfo) o1;
		BaseInfo s2 = (BaseInfo) o2;

		return (s1.getSortKey() - s2.getSortKey());
	}
}
