/*
 * Buys a manor building by sending two ints in a PairValue body that write serializes through
 * writeMessage.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.PairValue;

import java.io.OutputStream;

public final class ManorBuildingBuyRequest extends Request {

	private PairValue body = new PairValue();

	public ManorBuildingBuyRequest(int first, int second) {
		// first and second fill the pair's fields of the same names.
		body.setFirst(first).setSecond(
				second);
	}

	@Override
	public final short getCommand() {
		return (short) MessageType.MSG_REQ_MANOR_BUILDING_BUY
				.getId();
	}

	@Override
	protected final void write(OutputStream output) {
		writeMessage(body, output);
	}

}
