/*
 * Orders Hero objects by ascending level for StrongerPropTable.loadFile.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.Hero;

import java.util.Comparator;

final class StrongerPropComparator implements Comparator {
	final StrongerPropTable table;

	StrongerPropComparator(StrongerPropTable obj) {
		this.table = obj;
	}

	@Override
	public final int compare(Object obj1, Object obj2) {
		Hero hero1 = (Hero) obj1;
		Hero hero2 = (Hero) obj2;
		// Levels 4 and 9 give -5, so level 4 sorts first.
		return hero1.getLevel() - hero2.getLevel();
	}
}
