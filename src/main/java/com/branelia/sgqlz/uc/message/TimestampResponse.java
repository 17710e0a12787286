/*
 * Reads one long from a LongValueMessage reply and exposes it as the timestamp, which stays 0
 * until handleResponse runs.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.LongValueMessage;

public final class TimestampResponse extends Response {
	private long timestamp;
	public final long getTimestamp() {
		return timestamp;
	}
	@Override
	public final void handleResponse(byte[] data){
		LongValueMessage message = new LongValueMessage();
		com.b.a.r.a(data, message, message);
		timestamp = message.getValue();
	}
}
