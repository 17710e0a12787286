/*
 * Plain holder for one upgrade requirement. Owned and need are stored separately and nothing here
 * compares them, so deciding whether enough is owned is left to the caller. The id and the type
 * can be set but not read back.
 */
package com.branelia.sgqlz.uc.model;

/**
 * An item an upgrade needs: id, name, icon, how many are owned and how many are needed.
 */
public final class Item {
	private int id;
	private String name;
	private String icon;
	private int owned;
	private int need;
	// 1 an attribute, 2 an item
	private byte type;

	public final void setId(int id) {
		this.id = id;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getIcon() {
		return icon;
	}

	public final void setIcon(String icon) {
		this.icon = icon;
	}

	public final int getOwned() {
		return owned;
	}

	public final void setOwned(int owned) {
		this.owned = owned;
	}

	public final int getNeed() {
		return need;
	}

	public final void setNeed(int need) {
		this.need = need;
	}

	public final void setType(byte type) {
		this.type = type;
	}
}
