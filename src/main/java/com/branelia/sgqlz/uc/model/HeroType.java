/*
 * Parses one type row by reading four ints in column order (type id, species, quality, position)
 * from a StringBuilder through TextUtil. There are no setters, so a parsed row does not change
 * afterwards.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * One row of hero_type.csv: the type id, the species it belongs to, its quality and position.
 */
public final class HeroType {
	private int typeId;
	private int species;
	private int quality;
	private int position;

	public static HeroType parse(String line) {
		HeroType t = new HeroType();
		StringBuilder sb = new StringBuilder(line);
		t.typeId = TextUtil.readInt(sb);
		t.species = TextUtil.readInt(sb);
		t.quality = TextUtil.readInt(sb);
		t.position = TextUtil.readInt(sb);
		return t;
	}

	public final int getTypeId() {
		return typeId;
	}

	public final int getSpecies() {
		return species;
	}

	public final int getQuality() {
		return quality;
	}

	public final int getPosition() {
		return position;
	}
}
