/*
 * Orders ArmyInfo entries by descending id as second id minus first; ids 5 and 9 give 4, so 9
 * sorts first.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.ArmyInfo;

import java.util.Comparator;

final class DescIdComparator implements Comparator {
	@Override
    public final int compare(Object o, Object o1) {
		ArmyInfo entry1 = (ArmyInfo) o;
		ArmyInfo entry2 = (ArmyInfo) o1;
        return entry2.getId().intValue() - entry1.getId().intValue();
    }
}
