/*
 * Guild version query: the constructor puts the caller's level into the count field of a
 * CountNotice, and writeBody passes that message to the inherited writeMessage.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.CountNotice;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

/**
 * 用户升级获取最新的联盟版本
 */
public final class GuildVersionRequest extends Request {
	/**用户等级*/
	private CountNotice request;

	public GuildVersionRequest(int level) {
		request = new CountNotice().setCount(level);
	}

	@Override
	public final short getMsgType() {
		return (short) MessageType.MSG_REQ_RICH_GUILD_VERSION_QUERY.getValue();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
