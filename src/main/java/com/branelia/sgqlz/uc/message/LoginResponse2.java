/*
 * Handles the login reply: sets the session key and server clock offset on GameContext, then
 * passes the optional detail and summary on to the LevelCache given at construction.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.message2.DetailResult;
import com.branelia.sgqlz.uc.model.LevelCache;
import com.branelia.sgqlz.uc.util.AesCipher;

public final class LoginResponse2 extends Response {
	private LevelCache listener;
	
	public LoginResponse2(LevelCache l) {
		this.listener = l;
	}
	
	public final LevelCache getListener() {
		return listener;
	}
	
	@Override
	protected final void handleResponse(byte[] data){
		DetailResult message = new DetailResult();
		com.b.a.r.a(data, message, message);
		GameContext.sessionKey = AesCipher.createKey(message.getNote().b());
		// The offset is server millis minus local millis; e.g. a timestamp of 1000 s against a
		// local clock of 999500 ms gives +500.
		GameContext.serverTimeOffset = message.getTimestamp() * 1000L - System.currentTimeMillis();
		if(message.hasDetail()) {
			if (message.getDetail().hasDetail()) {
				listener.setPrimary(message.getDetail().getDetail());
			}
			if (message.getDetail().hasSummary()) {
				listener.setSecondary(message.getDetail().getSummary());
			}
		}
	}
}
