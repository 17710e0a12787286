/*
 * Orders activatable items by ascending quest level by subtracting the two levels; the stored
 * owner panel plays no part in the comparison.
 */
package com.branelia.sgqlz.uc.ui.hero;

import java.util.Comparator;

import com.branelia.sgqlz.uc.model.ActivatableItem;

final class LevelComparator2 implements Comparator {

	final OwnerPanel owner;

	LevelComparator2(final OwnerPanel owner) {
		this.owner = owner;
	}

	@Override
	public final int compare(Object o1, Object o2) {
		ActivatableItem s1 = (ActivatableItem) o1, s2 = (ActivatableItem) o2;
		return s1.getQuest().getLevel() - s2.getQuest().getLevel();
	}
}
