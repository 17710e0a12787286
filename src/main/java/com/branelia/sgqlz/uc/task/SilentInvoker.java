/*
 * Base for background tasks with no loading text, progress or error feedback: every UI hook is
 * empty or returns null, and only hideProgress stays overridable.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.error.GameException;

public abstract class SilentInvoker extends AsyncInvoker {
	@Override
	protected final String getLoadingText() {
		return null;
	}

	@Override
	protected void hideProgress() {
	}

	@Override
	protected final void showProgress() {
	}

	@Override
	protected final void handleError(GameException e) {
	}

	@Override
	protected final String getFailText() {
		return null;
	}
}
