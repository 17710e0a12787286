/*
 * Guild development query: the constructor wraps the given level in a LevelNotice message, and
 * writeBody hands that message to the inherited writeMessage under the rich guild info query type.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.LevelNotice;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

/**
 * 联盟发展度查询
 */
public final class GuildInfoRequest extends Request {
	/**使用联盟的等级*/
	private LevelNotice request;

	public GuildInfoRequest(int level) {
		request = new LevelNotice().setLevel(level);
	}

	@Override
	public final short getMsgType() {
		return (short) MessageType.MSG_REQ_RICH_GUILD_INFO_QUERY.getValue();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
