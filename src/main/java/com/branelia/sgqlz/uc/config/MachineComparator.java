/*
 * Orders GambleData by ascending index as first index minus second; indexes 4 and 1 give 3, so
 * index 1 sorts first.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.GambleData;

import java.util.Comparator;

final class MachineComparator implements Comparator {
	final MachinePropCache owner;

	MachineComparator(MachinePropCache cache) {
		owner = cache;
	}

	@Override
    public final int compare(Object obj1, Object obj2) {
		GambleData first = (GambleData) obj1;
		GambleData second = (GambleData) obj2;
        return first.getIndex() - second.getIndex();
    }
}
