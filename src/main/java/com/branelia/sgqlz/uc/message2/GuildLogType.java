/*
 * Maps integer code 1 to its single guild log constant, and fromCode returns null for any other
 * code.
 */
package com.branelia.sgqlz.uc.message2;

public enum GuildLogType {
	STATIC_GUILD_DATA_TYPE_GUILD_LOG(1);

	private GuildLogType(int code) {
		this.code = code;
	}

	public final int code;

	public static GuildLogType fromCode(int code) {
		switch (code) {
			case 1:
				return STATIC_GUILD_DATA_TYPE_GUILD_LOG;
		}
		return null;
	}
}
