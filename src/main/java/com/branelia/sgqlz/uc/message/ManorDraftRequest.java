/*
 * Drafts troops into a manor team: the constructor fills a QuadValue in a fixed order (draft id,
 * team index, troop id, troop count), and writeBody writes it. Swapping two setters would send
 * values in the wrong slots.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.QuadValue;

import java.io.OutputStream;

/**
 * @see MSG_REQ_MANOR_DRAFT
 */
public final class ManorDraftRequest extends Request {
	private QuadValue request;
	
	public ManorDraftRequest(int draftId, int teamIdx, int troopId, int troopCount) {
		this.request = new QuadValue()
			.setFirst(draftId)
			.setSecond(teamIdx)
			.setThird(troopId)
			.setFourth(troopCount);
	}
	
	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_MANOR_DRAFT.getValue();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
