/*
 * Turns one CSV line into a building at one level by reading its columns in a fixed order from a
 * shared StringBuilder. It looks up neighbouring levels and first-level icons through
 * CacheManager.buildingPropTable, keyed by this row's building id and level. Instances are built
 * only by parse, since there are no setters.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * One row of building_prop.csv, a building at one level. Columns: id, building id, level, type,
 * name, description, icon, image, effect, price, then four flags (1 for yes): open for sale,
 * locked, buyable, requirements checked without the level.
 */
public final class BuildingProp {
	private int id;
	private int buildingId;
	private short level;
	private short type;
	private String name;
	private String desc;
	private String icon;
	private String image;
	private String effect;
	private int price;
	private boolean open;
	private boolean locked;
	private boolean buyable;
	private boolean flagged;

	public static BuildingProp parse(String line) {
		BuildingProp p = new BuildingProp();
		// Every TextUtil read below takes its column from this one builder, so the calls must
		// follow the column order of the file.
		StringBuilder sb = new StringBuilder(line);
		p.id = TextUtil.readInt(sb);
		p.buildingId = TextUtil.readInt(sb);
		p.level = TextUtil.readShort(sb);
		p.type = TextUtil.readShort(sb);
		p.name = TextUtil.readString(sb);
		p.desc = TextUtil.readString(sb);
		p.icon = TextUtil.readString(sb);
		p.image = TextUtil.readString(sb);
		p.effect = TextUtil.readString(sb);
		p.price = TextUtil.readInt(sb);
		// A flag is true only when its column reads exactly 1; 0, 2 or any other value gives
		// false.
		p.open = TextUtil.readByte(sb) == 1;
		p.locked = TextUtil.readByte(sb) == 1;
		p.buyable = TextUtil.readByte(sb) == 1;
		p.flagged = TextUtil.readByte(sb) == 1;
		return p;
	}

	/**
	 * The icon of a building's first level; null when the building is unknown.
	 */
	public static String forId(int buildingId) {
		BuildingProp p = CacheManager.buildingPropTable.getDefaultProp(buildingId);
		return p != null ? p.icon : null;
	}

	/**
	 * Asks the table for the same building one level up; at level 3 it asks for level 4. What
	 * comes back for a missing level is whatever the table returns.
	 */
	public final BuildingProp getNextLevel() {
		return CacheManager.buildingPropTable.getProp(buildingId, (short) (level + 1));
	}

	/**
	 * Level 1 asks for level 0, and the short arithmetic goes below zero at level 0.
	 */
	public final BuildingProp getPreviousLevel() {
		return CacheManager.buildingPropTable.getProp(buildingId, (short) (level - 1));
	}

	public final int getId() {
		return id;
	}

	public final int getBuildingId() {
		return buildingId;
	}

	public final short getLevel() {
		return level;
	}

	public final short getType() {
		return type;
	}

	public final String getName() {
		return name;
	}

	public final String getDesc() {
		return desc;
	}

	public final String getIcon() {
		return icon;
	}

	public final String getImage() {
		return image;
	}

	public final String getEffect() {
		return effect;
	}

	public final int getPrice() {
		return price;
	}

	public final boolean isOpen() {
		return open;
	}

	public final boolean isLocked() {
		return locked;
	}

	public final boolean isBuyable() {
		return buyable;
	}

	public final boolean isFlagged() {
		return flagged;
	}
}
