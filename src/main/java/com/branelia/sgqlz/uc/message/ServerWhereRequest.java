/*
 * Asks which server the user is on; the request sends no body, and getUserId supplies the role id
 * when an account is present and 0 otherwise.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

/**
 * 查询用户所在服务器
 */
public final class ServerWhereRequest extends Request {
	@Override
	public final short getMsgType() {
		return (short) MessageType.MSG_REQ_SERVER_WHERE.getValue();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		// do nothing
	}

	@Override
	protected final int getUserId() {
		return GameContext.getAccount() != null ?  GameContext.getUser().getRoleId() : 0;
	}
}
