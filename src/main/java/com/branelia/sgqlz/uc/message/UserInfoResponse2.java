/*
 * Decodes a user info reply: parse hands the header, body, footer and extra of a CompositeInfo to
 * ArmyInfo2.create, keeps the result for getInfo, and then updates its user in
 * CacheManager.userCache.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.message2.CompositeInfo;
import com.branelia.sgqlz.uc.model.ArmyInfo2;

public final class UserInfoResponse2 extends Response {
	private ArmyInfo2 info;

	public final ArmyInfo2 getInfo() {
		return this.info;
	}

	@Override
	public final void parse(byte[] data) throws GameException {
		CompositeInfo compositeInfo = new CompositeInfo();
		r.a(data, compositeInfo, compositeInfo);
		this.info = ArmyInfo2.create(compositeInfo.getHeader(), compositeInfo
				.getBody(), compositeInfo.getFooter(), compositeInfo.getExtra());
		CacheManager.userCache.updateUser(info.getUser());
	}
}
