/*
 * Sends a lay-down request for a single id: the constructor stores the id in the timestamp field
 * of a TimestampValue, and writeBody writes that record as the body.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.TimestampValue;

import java.io.OutputStream;

/**
 * @see MSG_REQ_MANOR_LAY_DOWN
 */
public final class ManorLayDownRequest extends Request {
	private TimestampValue request;
	
	public ManorLayDownRequest(long id) {
		request = new TimestampValue();
		request.setTimestamp(id);
	}
	
	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_MANOR_LAY_DOWN.getValue();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
