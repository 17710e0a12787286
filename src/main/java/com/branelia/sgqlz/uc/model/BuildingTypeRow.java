/*
 * Holds one building type row, filled and read through its accessors.
 */
package com.branelia.sgqlz.uc.model;

/**
 * One row of building_type.csv: id, name, description, icon, name image, category and maximum
 * level.
 */
public final class BuildingTypeRow {
	/**
	 * The id is kept as a short, so callers of setId must narrow a wider value themselves.
	 */
	private short id;
	private String name;
	private String description;
	private String icon;
	private String image;
	/**
	 * Category and maximum level have setters but no getters in this class, so they are stored
	 * without being read back here.
	 */
	private int category;
	private int maxLevel;

	public final short getId() {
		return id;
	}

	public final void setId(short id) {
		this.id = id;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getDescription() {
		return description;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final String getIcon() {
		return icon;
	}

	public final void setIcon(String icon) {
		this.icon = icon;
	}

	public final String getImage() {
		return image;
	}

	public final void setImage(String image) {
		this.image = image;
	}

	public final void setCategory(int category) {
		this.category = category;
	}

	public final void setMaxLevel(int maxLevel) {
		this.maxLevel = maxLevel;
	}
}
