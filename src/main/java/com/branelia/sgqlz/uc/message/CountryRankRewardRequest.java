/*
 * Claims the country rank reward; the request has no fields and write adds nothing to the output.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

public final class CountryRankRewardRequest extends Request {

	@Override
	public final short getCommand() {
		return (short) MessageType.MSG_REQ_COUNTRY_RANK_REWARD.getId();
	}

	@Override
	protected final void write(OutputStream output) {
	}

}
