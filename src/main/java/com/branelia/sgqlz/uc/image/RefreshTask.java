/*
 * Runnable, posted on the heartbeat handler, that asks the game controller to refresh the user.
 */
package com.branelia.sgqlz.uc.image;

import com.branelia.sgqlz.uc.core.GameContext;

final class RefreshTask implements Runnable {
	final HeartbeatManager heartbeat;

	RefreshTask(HeartbeatManager heartbeatManager) {
		this.heartbeat = heartbeatManager;
	}

	@Override
	public final void run() {
		GameContext.getController().refreshUser();
	}
}
