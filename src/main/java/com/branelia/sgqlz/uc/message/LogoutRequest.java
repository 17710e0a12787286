/*
 * Logout request: only the message type MSG_REQ_LOGOUT identifies it, and writeBody writes no body
 * bytes.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

/**
 * @see MSG_REQ_LOGOUT
 */
public final class LogoutRequest extends Request {
	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_LOGOUT.getValue();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		// do nothing...
	}
}
