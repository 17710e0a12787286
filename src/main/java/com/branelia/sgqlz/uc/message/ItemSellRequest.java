/*
 * Requests selling items. The id is sent in the timestamp field and the count in the count field
 * of a TimedCount through writeMessage.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.TimedCount;

import java.io.OutputStream;

public final class ItemSellRequest extends Request  {
    private TimedCount body;
    public ItemSellRequest(long id, int count) {
		body = new TimedCount();
		body.setTimestamp(id);
		body.setCount(count);
	}
	@Override
	public short getMsgId() {
		return (short) MessageType.MSG_REQ_ITEM_SELL.getNumber();
	}

	@Override
	protected void writeTo(OutputStream out) {
		writeMessage(body, out);
	}

}
