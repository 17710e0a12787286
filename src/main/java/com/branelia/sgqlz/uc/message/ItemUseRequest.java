/*
 * Requests using an item. itemId goes in first, useCount in the timestamp field, origLv in second
 * and affectLv in fourth of a PlayerStatus.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.PlayerStatus;

import java.io.OutputStream;

public final class ItemUseRequest extends Request  {
    PlayerStatus body;
    public ItemUseRequest(int itemId, long useCount, int origLv, int affectLv) {
		body = new PlayerStatus();
		body.setFirst(itemId);
		body.setTimestamp(useCount);
		body.setSecond(origLv);
		// third is always sent as 0, whatever the arguments are.
		body.setThird(0);
		body.setFourth(affectLv);
	}
	@Override
	public short getMsgId() {
		return (short) MessageType.MSG_REQ_ITEM_USE.getNumber();
	}

	@Override
	protected void writeTo(OutputStream out) {
		writeMessage(body, out);
	}

}
