/*
 * Describes a troop entry of a hero's level-up, read through getters. The static contains method
 * scans a mixed list for an arm's id by reading each element's id according to its class.
 */
package com.branelia.sgqlz.uc.model;

import java.util.List;

/**
 * A troop entry of a hero's level-up: the troop id and name, its command value and maximum, the
 * attribute it raises and the rate it adds. The static check tells whether a troop list
 * commands an arm.
 */
public final class ContainsUtil {
	/**
	 * This field is public, so it can be changed directly as well as read through getTroopName.
	 */
	public TroopName name;
	private int id;
	private int max;
	private int value;
	private int attrId;
	private int rate;

	/**
	 * True when an entry of the list (a BuffRef2 or a ContainsUtil) has the arm's id.
	 */
	public static boolean contains(List soldiers, ItemTemplate data) {
		// A null list or a null arm always gives false.
		if (soldiers == null || data == null)
			return false;
		for (Object obj : soldiers) {
			// Any element that is neither class maps to -1, which matches only an arm whose id is
			// -1. For the list [BuffRef2 id 5, ContainsUtil id 7] and an arm with id 7, the scan
			// returns true on the second element.
			int id = obj instanceof BuffRef2 ? ((BuffRef2) obj).getId()
					: obj instanceof ContainsUtil ? ((ContainsUtil) obj).id : -1;
			if (id == data.getId())
				return true;
		}
		return false;
	}

	public final int getId() {
		return id;
	}

	public final int getMax() {
		return max;
	}

	public final int getValue() {
		return value;
	}

	public final int getAttrId() {
		return attrId;
	}

	public final int getRate() {
		return rate;
	}

	public final TroopName getTroopName() {
		return name;
	}
}
