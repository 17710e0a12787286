/*
 * Saves the session state in the background behind a loading text and, when exit is set, finishes
 * the activity once the save has succeeded.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;

/**
 * Shows the loading text while the session state is saved; with exit set the activity is then
 * finished.
 */
public final class ShowLoadingTask extends AsyncInvoker {
	private boolean exit;

	public ShowLoadingTask(boolean exit) {
		this.exit = exit;
	}

	@Override
	protected final String getLoadingText() {
		return game.getString(R.string.loading);
	}

	@Override
	protected final String getFailText() {
		// Null fail text.
		return null;
	}

	@Override
	protected final void loadInBackground() throws GameException {
		SessionData.saveState();
	}

	@Override
	protected final void onSuccess() {
		if (exit) {
			// Reached only after saveState completed, so the activity does not close before the
			// save ends.
			game.getActivity().finish();
		}
	}
}
