/*
 * Parses user info into an owner reward and a four-int profile record, then hands the profile to
 * the session user through applyEvent.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.message2.QuadIntRecord;
import com.branelia.sgqlz.uc.protocol.UserInfoMessage;

public final class UserInfoResponse extends Response {
	private Reward2 owner;
	private QuadIntRecord profile;

	public final Reward2 getOwner() {
		return owner;
	}

	@Override
	protected final void parse(byte[] data) throws GameException {
		UserInfoMessage rq = new UserInfoMessage();
		r.a(data, rq, rq);
		owner = Reward2.fromData(rq.getOwner());
		profile = rq.getProfile();
		// The profile reaches the session during parse; only the owner has a getter.
		SessionData.user.applyEvent(profile);
	}
}
