/*
 * Holds one troop name row, filled column by column through its setters; only the id and the name
 * have getters.
 */
package com.branelia.sgqlz.uc.model;

/**
 * A troop's name row (hero_troop_name.csv): id, name, short name and description.
 */
public final class TroopName {
	private int id;
	private String name;
	private String shortName;
	private String desc;

	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public final void setDesc(String desc) {
		this.desc = desc;
	}
}
