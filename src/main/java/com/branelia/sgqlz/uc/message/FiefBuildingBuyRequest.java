/*
 * Buys a fief building, packing two ints and a long into a UsageRecord body that write serializes
 * through writeMessage.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.UsageRecord;

import java.io.OutputStream;

public final class FiefBuildingBuyRequest extends Request {

	private UsageRecord body = new UsageRecord();

	public FiefBuildingBuyRequest(int cityId, int buildingId,
			long stateId) {
		// cityId lands in the type field, buildingId in count and stateId in timestamp.
		body.setType(cityId).setCount(buildingId)
				.setTimestamp(stateId);
	}

	@Override
	public final short getCommand() {
		return (short) MessageType.MSG_REQ_FIEF_BUILDING_BUY.getId();
	}

	@Override
	protected final void write(OutputStream output) {
		writeMessage(body, output);
	}

}
