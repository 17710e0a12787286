package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

/**
 * @see MSG_REQ_MACHINE_PLAY_STAT_DATA
 */
public final class MachinePlayStatDataRequest extends Request {
	/**
	 * Stat-data query with an empty body; the message type alone selects it.
	 */
	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_MACHINE_PLAY_STAT_DATA.getValue();
	}

	@Override
	protected final void writeBody(OutputStream out) {
	}
}
