/*
 * Sorts Army2 entries by higher power first, then higher star, then higher level.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.model.Army2;

import java.util.Comparator;

final class GeneralRankComparator implements Comparator {
	final HeroSplitPage owner;

	GeneralRankComparator(HeroSplitPage page) {
		this.owner = page;
	}

	@Override
	public final int compare(Object o1, Object o2) {
		int result;
		Army2 first = (Army2) o1;
		Army2 second = (Army2) o2;
		if (first.getPower() == second.getPower()) {
			if (first.getStar() == second.getStar()) {
				// Power and star tie here: levels 5 and 8 give 8-5=3, so the level-8 entry sorts
				// first.
				result = second.getLevel() - first.getLevel();
			} else {
				result = second.getStar() - first.getStar();
			}
		} else {
			result = second.getPower() - first.getPower();
		}
		return result;
	}
}
