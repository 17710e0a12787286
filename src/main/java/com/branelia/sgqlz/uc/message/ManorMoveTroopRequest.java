/*
 * Builds a troop-move request from a source fief id, a move type, and optional soldier and prop
 * lists, all packed into one ListPayload.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.ItemListMessage6;
import com.branelia.sgqlz.uc.message2.ListPayload;
import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.model.ItemListMapper;
import com.branelia.sgqlz.uc.model.LimitEntry;

import java.io.OutputStream;
import java.util.List;

/**
 * @see MSG_REQ_MANOR_MOVE_TROOP
 */
public final class ManorMoveTroopRequest extends Request {
	private ListPayload request;
	public ManorMoveTroopRequest(long srcFiefId, List soldiers,
			int moveType, List props) {
		// The source fief id travels in the timestamp field and the move type in the count field.
		request = new ListPayload().setTimestamp(srcFiefId).setCount(moveType);
		// A null or empty list is left out entirely instead of being set as empty entries or
		// detail; the same holds for soldiers below.
		if(props != null && !props.isEmpty()) {
			request.setEntries(ItemListMapper.toMessages(props));
		}
		if(soldiers != null && !soldiers.isEmpty()) {
			request.setDetail(new ItemListMessage6().setItems(LimitEntry.
				toMessages(soldiers)));
		}
	}
	
	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_MANOR_MOVE_TROOP.getValue();
	}
	
	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
