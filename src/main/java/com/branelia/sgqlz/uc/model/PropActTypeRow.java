/*
 * Holds one activity type row, filled by column position, and answers whether the table enables
 * it, whether the user's level reaches it and whether any activity of the type still runs. The
 * last two read SessionData on every call, so their answers follow the session and need its user
 * and game data loaded first.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.SessionData;

/**
 * One row of prop_act_type.csv: the activity type, its name, the level it opens at, whether it
 * is enabled (1) and three texts (icon, image, description).
 */
public final class PropActTypeRow {
	private byte type;
	private String name;
	private byte requiredLevel;
	private byte enabled;
	private String icon;
	private String image;
	private String desc;

	public final void setColumn0(byte type) {
		this.type = type;
	}

	public final void setColumn1(String name) {
		this.name = name;
	}

	public final void setColumn2(byte requiredLevel) {
		this.requiredLevel = requiredLevel;
	}

	public final void setColumn3(byte enabled) {
		this.enabled = enabled;
	}

	public final void setColumn4(String icon) {
		this.icon = icon;
	}

	public final void setColumn5(String image) {
		this.image = image;
	}

	public final void setColumn6(String desc) {
		this.desc = desc;
	}

	public final String getIcon() {
		return icon;
	}

	public final String getImage() {
		return image;
	}

	public final String getDesc() {
		return desc;
	}

	public final int getType() {
		return type;
	}

	public final String getName() {
		return name;
	}

	public final int getRequiredLevel() {
		return requiredLevel;
	}

	public final boolean isValid() {
		// Only exactly 1 counts as enabled; 0 or any other value leaves the type disabled.
		return enabled == 1;
	}

	public final boolean isUnlocked() {
		// Equal counts as reached: with a required level of 10, a user at level 10 is unlocked and
		// one at 9 is locked.
		return SessionData.user.getLevel() >= requiredLevel;
	}

	public final boolean isLocked() {
		return !isUnlocked();
	}

	/**
	 * Done once no activity of this type is running.
	 */
	public final boolean isDone() {
		return SessionData.gameDataLoader.findByState(type, (byte) 1).isEmpty();
	}
}
