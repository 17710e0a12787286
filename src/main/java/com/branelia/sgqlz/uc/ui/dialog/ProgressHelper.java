/*
 * Forwards showLoading and hideLoading to the game from GameContext, looked up anew on each call.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.core.GameContext;

/**
 * Shows and hides the host's loading indicator for a task that runs with its own progress.
 */
final class ProgressHelper {

	final void showLoading() {
		GameContext.getGame().showLoading();
	}

	final void hideLoading() {
		GameContext.getGame().hideLoading();
	}
}
