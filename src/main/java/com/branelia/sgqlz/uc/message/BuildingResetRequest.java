/*
 * Sends a building-reset request carrying an int code and a long timestamp in one body message,
 * serialized by writeMessage.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.CodeTimeMsg;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

public final class BuildingResetRequest extends Request {

	private CodeTimeMsg body;

	public BuildingResetRequest(int stage, long state) {
		// stage goes into the code field and state into the timestamp field.
		body = new CodeTimeMsg().setCode(stage)
				.setTimestamp(state);
	}

	@Override
	public final short getCommand() {
		return (short) MessageType.MSG_REQ_BUILDING_RESET
				.getId();
	}

	@Override
	protected final void write(OutputStream output) {
		writeMessage(body, output);
	}

}
