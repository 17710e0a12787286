/*
 * Channel activation request that reuses RegisterRequest's setup: the super call fills sessionId,
 * body and extra, and those values are copied into a RoleInfo message that writeBody sends in
 * place of the register message.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.RoleInfo;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.io.OutputStream;

/**
 * 渠道激活接口
 */
public final class ChannelActivateRequest extends RegisterRequest {
	/** 激活的Type */
	private RoleInfo request;

	public ChannelActivateRequest() {
		// Because sex is 0, RegisterRequest leaves out the nick and sex keys, so body holds the
		// client info plus clientVer only.
		super("", 0, 0, "");
		request = new RoleInfo();
		request.setLabel(sessionId).setKind(GameContext.clientType)
				.setScore(GameContext.getVersionCode()).setNote(body);
		if (!TextUtil.isEmpty(extra)) {
			request.setExtra(extra);
		}
	}

	@Override
	public final short getMsgType() {
		return (short) MessageType.MSG_REQ_CHANNEL_ACTIVATE.getValue();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
