/*
 * Names one guild search kind, whose code the constructor fixes at 1.
 */
package com.branelia.sgqlz.uc.message2;

public enum GuildSearchType {

	GUILD_SEARCH_GUILD;

	public final int value;

	private GuildSearchType() {
		value = 1;
	}

	public int getValue() {
		return value;
	}
}
