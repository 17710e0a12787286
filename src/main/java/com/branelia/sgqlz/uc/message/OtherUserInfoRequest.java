/*
 * Queries another player's info: the constructor puts the target id into the count field and the
 * time into the timestamp of a CounterUpdate, and writeBody passes that message to writeMessage.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.CounterUpdate;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

/**
 * 查询别的玩家的信息
 */
public final class OtherUserInfoRequest extends Request {
	/** 目标ID */
	private CounterUpdate request;

	public OtherUserInfoRequest(int targetId, long time) {
		request = new CounterUpdate().setCount(targetId).setTimestamp(time);
	}

	@Override
	public final short getMsgType() {
		return (short) MessageType.MSG_REQ_RICH_OTHER_USER_INFO_QUERY.getValue();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
