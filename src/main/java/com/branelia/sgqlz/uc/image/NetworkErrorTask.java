/*
 * Runnable that shows the message given at construction as a toast through the game host.
 */
package com.branelia.sgqlz.uc.image;

import com.branelia.sgqlz.uc.core.GameContext;

/**
 * Tells the player that the heartbeat lost the connection to the server.
 */
final class NetworkErrorTask implements Runnable {
	private final String message;

	NetworkErrorTask(String message) {
		this.message = message;
	}

	@Override
	public final void run() {
		GameContext.getHost().showToast(message);
	}
}
