/*
 * Builds a manor revive request from a fief id, an add way, and optional items and position.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.ReviveRequestMessage;

import java.io.OutputStream;
import java.util.List;

/**
 * @see MSG_REQ_MANOR_REVIVE
 */
public final class ManorReviveRequest extends Request {
	private ReviveRequestMessage request;
	public ManorReviveRequest(int fiefId,
			int addWay, List reviveItems, int curRowId, int heatZoneId) {
		request = new ReviveRequestMessage().setFiefId(fiefId).setAddWay(addWay);
		// A null or empty item list leaves the items unset.
		if (reviveItems != null && !reviveItems.isEmpty()) {
			request.setItems(reviveItems);
		}
		// Row and zone ids are set only as a pair and only when both are positive; e.g. row 3 with
		// zone 0 sets neither.
		if (curRowId > 0 && heatZoneId > 0) {
			request.setRowId(curRowId).setZoneId(heatZoneId);
		}
	}
	
	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_MANOR_REVIVE.getValue();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
