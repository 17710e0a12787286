/*
 * Parses one text row into an id, a name and a level. All three TextUtil reads share one
 * StringBuilder, so the order of the calls must match the column order.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.util.TextUtil;

public final class Favour {
	public static int[] levels = {1, 2, 3, 4, 5, 6, 7};
	private int id;
	private String name;
	private int level;

	public static Favour parse(String line) {
		Favour f = new Favour();
		StringBuilder sb = new StringBuilder(line);
		f.id = TextUtil.readInt(sb);
		f.name = TextUtil.readString(sb);
		f.level = TextUtil.readInt(sb);
		return f;
	}

	public final int getLevel() {
		return this.level;
	}

	public final String getName() {
		return this.name;
	}

	public final int getId() {
		return this.id;
	}
}
