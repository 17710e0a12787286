/*
 * Reads the sell reply into a ContainerRequest via com.b.a.r.a and turns its data part into the
 * Reward2 returned by getReward.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.ContainerRequest;
import com.branelia.sgqlz.uc.model.Reward2;

public final class ItemSellResponse extends Response {
	private Reward2 reward;
	public Reward2 getReward() {
		return reward;
	}
	@Override
	protected void parse(byte[] data) throws GameException {
		ContainerRequest orig = new ContainerRequest();
		com.b.a.r.a(data, orig, orig);
		this.reward = Reward2.fromData(orig.getData());
	}

}
