/*
 * Asks for the country ranking; it takes no parameters and write adds no bytes to the output.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

public final class CountryRankQueryRequest extends Request {

	@Override
	public final short getCommand() {
		return (short) MessageType.MSG_REQ_COUNTRY_RANK_QUERY.getId();
	}

	@Override
	protected final void write(OutputStream output) {
	}

}
