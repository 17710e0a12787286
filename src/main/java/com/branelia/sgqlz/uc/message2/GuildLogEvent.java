/*
 * Maps guild log event codes to constants and back. The codes run 1, 2, 4, 5, 6 and 7, with no
 * constant for 3.
 */
package com.branelia.sgqlz.uc.message2;

public enum GuildLogEvent {

	GUILD_LOG_EVENT_JOIN(1),

	GUILD_LOG_EVENT_QUIT(2),

	GUILD_LOG_EVENT_REMOVE(4),

	GUILD_LOG_EVENT_INVITE_REFUSE(5),

	GUILD_LOG_EVENT_ASSIGN(6),

	GUILD_LOG_EVENT_JOIN_ASK(7);

	public final int value;

	GuildLogEvent(int values) {
		this.value = values;
	}

	/**
	 * Returns null for any code without a constant, such as 0 or 3, so the result must be checked
	 * before use.
	 */
	public static GuildLogEvent fromValue(int value) {
		GuildLogEvent result = null;

		switch (value) {
		case 1:
			result = GUILD_LOG_EVENT_JOIN;
			break;

		case 2:
			result = GUILD_LOG_EVENT_QUIT;
			break;

		case 4:
			result = GUILD_LOG_EVENT_REMOVE;
			break;

		case 5:
			result = GUILD_LOG_EVENT_INVITE_REFUSE;
			break;

		case 6:
			result = GUILD_LOG_EVENT_ASSIGN;
			break;

		case 7:
			result = GUILD_LOG_EVENT_JOIN_ASK;
			break;

		default:
			break;
		}
		return result;
	}
}
