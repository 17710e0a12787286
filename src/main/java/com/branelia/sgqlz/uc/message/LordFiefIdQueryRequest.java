/*
 * Asks for a lord's fief id: the constructor puts the lord id in the first slot of a SingleValue,
 * and writeBody writes that record under MSG_REQ_LORD_FIEFID_QUERY.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.SingleValue;

import java.io.OutputStream;

/**
 * @see MSG_REQ_LORD_FIEFID_QUERY
 */
public final class LordFiefIdQueryRequest extends Request {
	private SingleValue request;

	public LordFiefIdQueryRequest(int lordId) {
		this.request = new SingleValue().setFirst(lordId);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_LORD_FIEFID_QUERY.getValue();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}

}
