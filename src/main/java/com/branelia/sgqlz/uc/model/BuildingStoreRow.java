/*
 * Reads only the first column of a building store line as the row's id. Any columns after it are
 * left unread.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * One row of building_store.csv, named by its id.
 */
public final class BuildingStoreRow {
	private int id;

	public static BuildingStoreRow parse(String line) {
		BuildingStoreRow row = new BuildingStoreRow();
		// A fresh builder is made from the line because TextUtil reads from a StringBuilder, not
		// from a String.
		row.id = TextUtil.readInt(new StringBuilder(line));
		return row;
	}

	public final int getId() {
		return id;
	}
}
