/*
 * Reads the reply into a ContainerReply via com.b.a.r.a and builds the Reward2 returned by
 * getReward from its data part.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.ContainerReply;
import com.branelia.sgqlz.uc.model.Reward2;

public final class RankedUserResponse extends Response 
{
	private Reward2 reward;
	public Reward2 getReward()
	{
		return reward;
	}
	@Override
	protected void parse(byte[] data) throws GameException 
	{
		ContainerReply or = new ContainerReply();
		com.b.a.r.a(data, or, or);
		this.reward = Reward2.fromData(or.getData());
	}
}
