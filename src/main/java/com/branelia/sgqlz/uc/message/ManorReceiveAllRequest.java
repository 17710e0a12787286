/*
 * Sends the receive-all request; the constructor always sets the FlagValue's flag to false, and
 * writeBody writes that record as the body.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.FlagValue;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

/**
 * @see MSG_REQ_MANOR_RECEIVE_ALL
 */
public final class ManorReceiveAllRequest extends Request {
	private FlagValue request;
	
	public ManorReceiveAllRequest() {
		request = new FlagValue().setFlag(false);
	}
	
	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_MANOR_RECEIVE_ALL.getValue();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
