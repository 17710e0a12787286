/*
 * Holds a guild log line's text and the player it is about, both set and read directly.
 */
package com.branelia.sgqlz.uc.model;

/**
 * A guild log line as shown: its text and the player it is about.
 */
public class GuildLogItem {
	private String desc;
	private ArmyInfo user;

	public final String getDesc() {
		return desc;
	}

	public final void setDesc(String desc) {
		this.desc = desc;
	}

	public final ArmyInfo getUser() {
		return user;
	}

	public final void setUser(ArmyInfo user) {
		this.user = user;
	}
}
