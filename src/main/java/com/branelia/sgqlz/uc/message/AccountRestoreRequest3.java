/*
 * Builds the account-restore request: the constructor packs the server index, the user name and
 * the result of com.b.a.b.b applied to GameContext.clientKey's encoded bytes into one TextRecord,
 * and writeBody writes that record as the body.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.TextRecord;

import java.io.OutputStream;

/**
 * @see MSG_REQ_ACCOUNT_RESTORE
 */
public final class AccountRestoreRequest3 extends Request {
	private TextRecord request;

	public AccountRestoreRequest3(int serverIdx, String username) {
		this.request = new TextRecord().setId(serverIdx).setTitle(username)
			.setPayload(com.b.a.b.b(GameContext.clientKey.getEncoded()));
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_ACCOUNT_RESTORE.getValue();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
