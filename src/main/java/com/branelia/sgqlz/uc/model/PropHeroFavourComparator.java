/*
 * Sorts PropHeroFavour rows by ascending id; compare returns the difference of the two ids, which
 * is negative when the first id is smaller.
 */
package com.branelia.sgqlz.uc.model;

import java.util.Comparator;

final class PropHeroFavourComparator implements Comparator {
	final PropHeroFavourSource source;

	PropHeroFavourComparator(PropHeroFavourSource source) {
		this.source = source;
	}

	@Override
	public final int compare(Object o1, Object o2) {
		PropHeroFavour f1 = (PropHeroFavour) o1;
		PropHeroFavour f2 = (PropHeroFavour) o2;
		return f1.getId() - f2.getId();
	}
}
