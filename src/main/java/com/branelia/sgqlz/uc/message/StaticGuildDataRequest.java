/*
 * Guild event log query: the constructor packs the log type, level, timestamp and count into a
 * KindLevelTimeCount message, and writeBody hands that message to writeMessage under the static
 * guild data query type.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.GuildLogType;
import com.branelia.sgqlz.uc.message2.KindLevelTimeCount;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

/**
 * 队伍事件查询
 */
public final class StaticGuildDataRequest extends Request {
	/**请求*/
	private KindLevelTimeCount request;

	public StaticGuildDataRequest(GuildLogType type, int level, long time,
			int count) {
		this.request = new KindLevelTimeCount().setKind(type).setLevel(level)
				.setTimestamp(time).setCount(count);

	}

	@Override
	public final short getMsgType() {
		return (short) MessageType.MSG_REQ_STATIC_GUILD_DATA_QUERY.getValue();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
