/*
 * Holds one unit's level, id, name, icon, description and star count through plain accessors;
 * isHero classifies the unit by its id alone.
 */
package com.branelia.sgqlz.uc.model;

public final class Unit2 {
	private int level;
	private int id;
	private String name;
	private String icon;
	private String desc;
	private int star;

	public final int getLevel() {
		return this.level;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	public final String getName() {
		return this.name;
	}

	public final void setIcon(String icon) {
		this.icon = icon;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final String getIcon() {
		return this.icon;
	}

	public final void setDesc(String desc) {
		this.desc = desc;
	}

	public final int getId() {
		return this.id;
	}

	public final String getDesc() {
		return this.desc;
	}

	public final int getStar() {
		return this.star;
	}

	public final void setStar(int star) {
		this.star = star;
	}

	public final boolean isHero() {
		// Both bounds are inclusive, so ids 100001 and 200000 count as heroes while 100000 and
		// 200001 do not; level and star play no part.
		return this.id >= 100001 && this.id <= 200000;
	}
}
