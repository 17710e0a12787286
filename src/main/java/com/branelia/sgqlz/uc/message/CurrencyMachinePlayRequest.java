/*
 * Starts one play of the currency machine; the request carries no fields and write adds no bytes
 * to output.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

public final class CurrencyMachinePlayRequest extends Request {

	@Override
	public final short getCommand() {
		return (short) MessageType.MSG_REQ_CURRENCY_MACHINE_PLAY
				.getId();
	}

	@Override
	protected final void write(OutputStream output) {
	}

}
