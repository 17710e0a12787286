/*
 * Orders BuildingConfig entries by descending rank as second rank minus first; ranks 2 and 5 give
 * 3, so rank 5 sorts first.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.BuildingConfig;

import java.util.Comparator;

final class FiefPropComparator implements Comparator {
	final FiefPropCache owner;

	FiefPropComparator(FiefPropCache cache) {
		owner = cache;
	}

	@Override
    public final int compare(Object obj1, Object obj2) {
		BuildingConfig first = (BuildingConfig) obj1;
		BuildingConfig second = (BuildingConfig) obj2;
        return second.getRank() - first.getRank();
    }
}
