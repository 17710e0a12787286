/*
 * Maps four honor rank kinds to the fixed int codes 1 to 4 and back.
 */
package com.branelia.sgqlz.uc.message2;

public enum HonorRankType {
	HONOR_RANK_MARS(1)
	, HONOR_RANK_GUILD(2)
	, HONOR_RANK_USER_COST(3)
	, HONOR_RANK_GUILD_COST(4);

	public final int code;

	HonorRankType(int code) {
		this.code = code;
	}

	public static HonorRankType fromCode(int code) {
		// Any code outside 1 to 4, such as 0 or 5, leaves ret null, and null is returned.
		HonorRankType ret = null;
		switch (code) {
		case 1:
			ret = HONOR_RANK_MARS;
			break;
		case 2:
			ret = HONOR_RANK_GUILD;
			break;
		case 3:
			ret = HONOR_RANK_USER_COST;
			break;
		case 4:
			ret = HONOR_RANK_GUILD_COST;
			break;
		}
		return ret;
	}
}
