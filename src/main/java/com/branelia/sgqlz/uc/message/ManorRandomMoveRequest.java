/*
 * Random-move request: the message type MSG_REQ_MANOR_RANDOM_MOVE is the whole content, since
 * writeBody writes nothing.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

/**
 * @see MSG_REQ_MANOR_RANDOM_MOVE
 */
public final class ManorRandomMoveRequest extends Request {
	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_MANOR_RANDOM_MOVE.getValue();
	}

	@Override
	protected final void writeBody(OutputStream out) {
	}
}
