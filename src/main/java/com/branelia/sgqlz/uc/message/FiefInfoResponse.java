/*
 * Reads an InfoReply into two results: the owner from its info part and the fief BuildingInfo from
 * its status part, both exposed through getters.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.BuildingInfo;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.message2.InfoReply;

public final class FiefInfoResponse extends Response {
	private Reward2 owner;
	private BuildingInfo fief;

	public final Reward2 getOwner() {
		return owner;
	}

	public final BuildingInfo getFief() {
		return fief;
	}

	@Override
	public final void parse(byte[] data) throws GameException {
		InfoReply rq = new InfoReply();
		r.a(data, rq, rq);
		owner = Reward2.fromData(rq.getInfo());
		// Each getter returns null until parse has run.
		fief = BuildingInfo.fromMessage(rq.getStatus());
	}
}
