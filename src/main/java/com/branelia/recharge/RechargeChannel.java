/*
 * Base for payment channels: holds the id passed in, a state value and a ChargeListener.
 */
package com.branelia.recharge;

public abstract class RechargeChannel
{
	protected int channelId;

	protected int state;

	public RechargeChannel(int channelId)
	{
		this.channelId = channelId;
	}

	protected ChargeListener listener;
}
