/*
 * Outgoing rich battle info query: the constructor packs the caller's timestamp and flag into one
 * TimeFlag message, built once, and writeBody passes that same message to the inherited
 * writeMessage.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.TimeFlag;

import java.io.OutputStream;

public final class BattleInfoRequest extends Request {
	/** 请求的数据内容 */
	private TimeFlag request;

	public BattleInfoRequest(long time, boolean flag) {
		request = new TimeFlag().setTimestamp(time).setEnabled(flag);
	}

	@Override
	public final short getMsgType() {
		return (short) MessageType.MSG_REQ_RICH_BATTLE_INFO_QUERY.getValue();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
