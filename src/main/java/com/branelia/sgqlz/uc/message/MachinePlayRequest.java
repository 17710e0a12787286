/*
 * Sends a machine-play request whose body is a CategoryHolder carrying the chosen MachinePlayType.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.CategoryHolder;
import com.branelia.sgqlz.uc.message2.MachinePlayType;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

/**
 * @see MSG_REQ_MACHINE_PLAY
 */
public final class MachinePlayRequest extends Request {
	CategoryHolder request;

	public MachinePlayRequest(MachinePlayType type) {
		this.request = new CategoryHolder().setCategory(type);
	}

	@Override
	public final short getMessageType() {
		// Reads the enum's value field directly instead of getValue(), then narrows it to a short.
		return (short) MessageType.MSG_REQ_MACHINE_PLAY.value;
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}

}
