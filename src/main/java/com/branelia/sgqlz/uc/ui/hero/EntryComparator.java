/*
 * Comparator that orders Badge objects by ascending id, computed as the difference of the two ids;
 * the owner page is only stored.
 */
package com.branelia.sgqlz.uc.ui.hero;

import java.util.Comparator;

import com.branelia.sgqlz.uc.model.Badge;

final class EntryComparator implements Comparator {
	final BadgeListPage owner;

	EntryComparator(BadgeListPage owner) {
		this.owner = owner;
	}

	public int compare(Object o1, Object o2) {
		Badge s1 = (Badge) o1;
		Badge s2 = (Badge) o2;

		return (s1.getId() - s2.getId());
	}
}
