/*
 * Its run only asks GameContext to refresh.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.core.GameContext;

/**
 * Runs on the UI thread after the bags changed and refreshes what is on screen.
 */
final class SaveStateTask implements Runnable {
	final ItemBagManager manager;

	SaveStateTask(ItemBagManager manager) {
		this.manager = manager;
	}

	@Override
	public final void run() {
		// The whole screen is refreshed; nothing here depends on which bag changed.
		GameContext.getInstance().refresh();
	}
}
