/*
 * Revive-clean request: the message type MSG_REQ_MANOR_REVIVE_CLEAN is the whole content, since
 * writeBody writes nothing.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

/**
 * @see MSG_REQ_MANOR_REVIVE_CLEAN
 */
public final class ManorReviveCleanRequest extends Request {
	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_MANOR_REVIVE_CLEAN.getValue();
	}

	@Override
	protected final void writeBody(OutputStream out) {
	}
}
