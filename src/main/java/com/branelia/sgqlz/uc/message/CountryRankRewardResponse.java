/*
 * Reads a reward reply and keeps two results: the owner, converted to Reward2, and the reward
 * entry taken as the raw QuadInfo.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.message2.QuadInfo;
import com.branelia.sgqlz.uc.protocol.RewardMessage;

public final class CountryRankRewardResponse extends Response {
	private Reward2 owner;
	private QuadInfo reward;

	public final Reward2 getOwner() {
		return owner;
	}

	public final QuadInfo getReward() {
		return reward;
	}

	@Override
	protected final void parse(byte[] data) throws GameException {
		RewardMessage rq = new RewardMessage();
		r.a(data, rq, rq);
		owner = Reward2.fromData(rq.getOwner());
		// reward is stored as delivered, with no conversion.
		reward = rq.getReward();
	}
}
