/*
 * Buys a reinforcement unit: the constructor packs the time, the level and the kind into a
 * TimeLevelCount message, and writeBody sends it through writeMessage.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.TimeLevelCount;

import java.io.OutputStream;

/**
 * 购买援军作战单位
 */
public final class ReinforceBuyUnitRequest extends Request {
	/**购买请求*/
	private TimeLevelCount request;

	public ReinforceBuyUnitRequest(long time, int level, int kind) {
		// The level argument fills the count field, and kind fills the level field.
		request = new TimeLevelCount().setTimestamp(time).setCount(level)
				.setLevel(kind);
	}

	@Override
	public final short getMsgType() {
		return (short) MessageType.MSG_REQ_REINFORCE_BUY_UNIT.getValue();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
