/*
 * Builds the login request from a LevelCache: the stat name becomes the title, and the body is
 * com.b.a.b.b applied to the encoded client key.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.message2.MailInfo;
import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.model.LevelCache;
import com.branelia.sgqlz.uc.util.BinaryIo;
import com.branelia.sgqlz.uc.util.DateUtil;

import java.io.OutputStream;

/**
 * @see MSG_REQ_LOGIN
 */
public final class LoginRequest extends Request {
	private MailInfo request;

	public LoginRequest(LevelCache levelCache) {
		request = new MailInfo()
				.setTitle(levelCache.getStatName())
				.setBody(com.b.a.b.b(GameContext.clientKey.getEncoded()))
				.setTime(BinaryIo.packInts(DateUtil.nowSeconds(), sequence++));
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_LOGIN.getValue();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
