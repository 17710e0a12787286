/*
 * Reads only the first column of a line as the id and orders troops by that id, so sorting puts
 * lower ids first.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * One row of arena_troop.csv, ordered by its id.
 */
public final class ArenaTroop implements Comparable {
	private int id;

	public static ArenaTroop parse(String line) {
		ArenaTroop troop = new ArenaTroop();
		troop.id = TextUtil.readInt(new StringBuilder(line));
		return troop;
	}

	public final int getId() {
		return id;
	}

	@Override
	public final int compareTo(Object o) {
		// The difference orders correctly while both ids stay far from int overflow; passing
		// anything but an ArenaTroop throws on the cast.
		return this.id - ((ArenaTroop) o).id;
	}
}
