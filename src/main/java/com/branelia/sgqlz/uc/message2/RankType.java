/*
 * Maps three rank kinds to integer codes, and fromCode returns null for any code other than 1, 2
 * or 3.
 */
package com.branelia.sgqlz.uc.message2;

public enum RankType {
	USER_RANK_CHARGE(1),

	USER_RANK_KILL(2),

	USER_RANK_LEVEL(3);

	public final int code;

	RankType(int code) {
		this.code = code;
	}

	public static RankType fromCode(int code) {
		switch (code) {
		case 1:
			return USER_RANK_CHARGE;
		case 2:
			return USER_RANK_KILL;
		case 3:
			return USER_RANK_LEVEL;
		}
		return null;
	}
}
