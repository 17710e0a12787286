/*
 * Requests opening a currency box, sending an index and a count in one body message that write
 * serializes through writeMessage.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.IndexCountMsg;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

public final class CurrencyBoxOpenRequest extends Request {

	private IndexCountMsg body;

	public CurrencyBoxOpenRequest(int first, int second) {
		// first becomes the index and second the count.
		body = new IndexCountMsg().setIndex(first)
				.setCount(second);
	}

	@Override
	public final short getCommand() {
		return (short) MessageType.MSG_REQ_CURRENCY_BOX_OPEN
				.getId();
	}

	@Override
	protected final void write(OutputStream output) {
		writeMessage(body, output);
	}

}
