/*
 * Pairs each user data type with a fixed integer code, and fromCode maps a code back to its
 * constant. Codes 110 to 112 are consecutive, while the rest step by 10 or more.
 */
package com.branelia.sgqlz.uc.message2;

public enum UserDataType {
	STATIC_USER_DATA_TYPE_LOG(20), STATIC_USER_DATA_TYPE_REAL_LOG(30), STATIC_USER_DATA_TYPE_MESSAGE(60), STATIC_USER_DATA_TYPE_TRAY(80), STATIC_USER_DATA_TYPE_NOTIFY(
			90), STATIC_USER_DATA_TYPE_BFIEF_BATTLE_LOG(110), STATIC_USER_DATA_TYPE_BFIEF_BATTLE_LOG_ATTACK(111), STATIC_USER_DATA_TYPE_BFIEF_BATTLE_LOG_DEFEND(
			112), STATIC_USER_DATA_TYPE_TROOP_LOG(120), STATIC_USER_DATA_TYPE_GUILD(140), STATIC_USER_DATA_TYPE_ARENA_LOG(150);

	private UserDataType(int code) {
		this.code = code;
	}

	public final int code;

	/**
	 * Only the eleven listed codes match, and any other, such as 0 or 100, returns null, so the
	 * result must be checked before use. A new constant needs its own case here too, or fromCode
	 * will return null for its code.
	 */
	public static UserDataType fromCode(int code) {
		switch (code) {

			case 20:
				return STATIC_USER_DATA_TYPE_LOG;

			case 30:
				return STATIC_USER_DATA_TYPE_REAL_LOG;

			case 60:
				return STATIC_USER_DATA_TYPE_MESSAGE;

			case 80:
				return STATIC_USER_DATA_TYPE_TRAY;

			case 90:
				return STATIC_USER_DATA_TYPE_NOTIFY;

			case 110:
				return STATIC_USER_DATA_TYPE_BFIEF_BATTLE_LOG;

			case 111:
				return STATIC_USER_DATA_TYPE_BFIEF_BATTLE_LOG_ATTACK;

			case 112:
				return STATIC_USER_DATA_TYPE_BFIEF_BATTLE_LOG_DEFEND;

			case 120:
				return STATIC_USER_DATA_TYPE_TROOP_LOG;

			case 140:
				return STATIC_USER_DATA_TYPE_GUILD;

			case 150:
				return STATIC_USER_DATA_TYPE_ARENA_LOG;
		}
		return null;
	}

}
