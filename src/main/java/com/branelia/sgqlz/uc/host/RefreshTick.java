/*
 * Runnable that calls the owning controller's refresh each time it runs.
 */
package com.branelia.sgqlz.uc.host;

/**
 * 定时刷新当前界面
 */
final class RefreshTick implements Runnable {
	final GameController owner;

	RefreshTick(GameController owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.refresh();
	}
}
