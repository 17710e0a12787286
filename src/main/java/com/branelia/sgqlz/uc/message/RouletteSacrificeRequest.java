/*
 * Sacrifice request: the constructor copies a non-empty item list into an ItemList3 message, which
 * writeBody passes to writeMessage.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.ItemList3;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;
import java.util.List;

/**
 * 献祭兵书碎片
 */
public final class RouletteSacrificeRequest extends Request {
	/** 请求 */
	private ItemList3 request;

	public RouletteSacrificeRequest(List items) {
		request = new ItemList3();
		// A null or empty list leaves the items unset, so the message is sent without them.
		if (!(null == items || items.isEmpty())) {
			request.setItems(items);
		}
	}

	@Override
	public final short getMsgType() {
		return (short) MessageType.MSG_REQ_ROULETTE_SACRIFICE.getValue();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
