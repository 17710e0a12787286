/*
 * Sends the empty-zone query: the constructor wraps the given id in an ItemStatusInfo, and
 * writeBody writes that record as the whole body under MSG_REQ_QUERY_EMPTY_ZONE.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.ItemStatusInfo;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

/**
 * @see MSG_REQ_QUERY_EMPTY_ZONE
 */
public final class EmptyZoneQueryRequest extends Request {
	private ItemStatusInfo request;
	
	public EmptyZoneQueryRequest(long id) {
		request = new ItemStatusInfo().setId(id);
	}
	
	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_QUERY_EMPTY_ZONE.getValue();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
