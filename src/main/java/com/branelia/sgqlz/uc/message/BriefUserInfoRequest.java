/*
 * Asks for brief user information on a list of ids plus a flag, carried in one body message that
 * write serializes through writeMessage.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.FlagListMsg;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;
import java.util.List;

public final class BriefUserInfoRequest extends Request {

	private FlagListMsg body;

	public BriefUserInfoRequest(List<Integer> codes, boolean checkEnabled) {
		body = new FlagListMsg().setIds(codes).setEnabled(
				checkEnabled);
	}

	@Override
	public final short getCommand() {
		// The cast keeps only the id's low 16 bits.
		return (short) MessageType.MSG_REQ_BRIEF_USER_INFO_QUERY.getId();
	}

	@Override
	protected final void write(OutputStream output) {
		writeMessage(body, output);
	}

}
