// Plain stand-in for the game's servers (locator, game socket, web server), on this machine only.
// Not the game server rebuilt: it answers from the data files beside it and keeps no game rules.
package com.branelia.sgqlz.uc.server;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * The little the stand-in keeps between requests for the chat: the family chat's version, which
 * the heartbeat names and which grows with each message posted, the last message posted, and
 * whether the private message of the data files (the answer to a private message the lord sent)
 * waits: one heartbeat tells of it, so that beats that overlap do not each fetch it.
 */
final class ChatState {
	static final AtomicInteger guildVersion = new AtomicInteger(1);
	static volatile JSONObject guildMessage;
	static final AtomicBoolean messageWaiting = new AtomicBoolean();

	private ChatState() {
	}
}
