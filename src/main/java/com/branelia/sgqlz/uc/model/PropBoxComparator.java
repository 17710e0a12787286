/*
 * Orders PropBox rows by ascending id, using the difference of the two ids as the comparison
 * result.
 */
package com.branelia.sgqlz.uc.model;

import java.util.Comparator;

final class PropBoxComparator implements Comparator {
	final PropBoxSource source;

	PropBoxComparator(PropBoxSource source) {
		this.source = source;
	}

	@Override
	public final int compare(Object o1, Object o2) {
		PropBox box1 = (PropBox) o1;
		PropBox box2 = (PropBox) o2;
		return box1.getId() - box2.getId();
	}
}
