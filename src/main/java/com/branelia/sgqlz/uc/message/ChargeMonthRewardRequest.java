/*
 * Requests the monthly charge reward; write emits no bytes, so only the command id identifies it.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

public final class ChargeMonthRewardRequest extends Request {

	@Override
	public final short getCommand() {
		return (short) MessageType.MSG_REQ_CHARGE_MONTH_REWARD.getId();
	}

	@Override
	protected final void write(OutputStream output) {
	}

}
