/*
 * Roulette request: the constructor stores the hero id in the rank field of a RankInfo message,
 * and writeBody passes that message to the inherited writeMessage.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.RankInfo;

import java.io.OutputStream;

public final class RouletteRequest extends Request {
	/** 英雄ID */
	private RankInfo request;

	public RouletteRequest(int heroId) {
		request = new RankInfo().setRank(heroId);
	}

	@Override
	public final short getMsgType() {
		return (short) MessageType.MSG_REQ_ROULETTE.getValue();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
