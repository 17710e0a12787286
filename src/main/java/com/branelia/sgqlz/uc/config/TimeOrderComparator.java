/*
 * Orders LimitEntry objects by ascending id: ids 7 and 3 give 4, so 3 sorts first.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.LimitEntry;

import java.util.Comparator;

final class TimeOrderComparator implements Comparator {

	@Override
	public final int compare(Object adviser1, Object adviser2) {
		LimitEntry castAdviser1 = (LimitEntry) adviser1;
		LimitEntry castAdviser2 = (LimitEntry) adviser2;
		return castAdviser1.getId()-castAdviser2.getId();
	}

}
