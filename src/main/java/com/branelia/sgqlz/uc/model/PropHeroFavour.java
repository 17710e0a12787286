/*
 * Parses one prop_hero_favour.csv row into id, name and description, read in that order from a
 * single StringBuilder, so the reads must follow the column order.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.util.TextUtil;

public final class PropHeroFavour {
	private int id;
	private String name;
	private String desc;

	public static PropHeroFavour parse(String line) {
		PropHeroFavour f = new PropHeroFavour();
		StringBuilder sb = new StringBuilder(line);
		f.id = TextUtil.readInt(sb);
		f.name = TextUtil.readString(sb);
		f.desc = TextUtil.readString(sb);
		return f;
	}

	public final int getId() {
		return this.id;
	}

	public final String getName() {
		return this.name;
	}

	public final String getDesc() {
		return this.desc;
	}
}
