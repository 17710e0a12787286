/*
 * Loads game configuration in the background and reports the result to a tips panel. It updates
 * the config index, then runs both CacheManager initialisers in that order. On success it sends
 * stat event 7 and calls onLoadFinished on the panel. On failure it runs the base error handling,
 * then calls onLoadFailed.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.core.ConfigIndex;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.ui.TipsPanel;

public final class LoadConfigTask extends AsyncInvoker {
	private TipsPanel dialog;

	public LoadConfigTask(TipsPanel dialog) {
		this.dialog = dialog;
	}

	@Override
	protected final String getLoadingText() {
		return game.getString(R.string.LoadConfig_loadingMsg);
	}

	@Override
	protected final void showProgress() {
	}

	@Override
	protected final void handleError(GameException ge) {
		// Base handling runs first, and the panel is told about the failure after it.
		super.handleError(ge);
		dialog.onLoadFailed();
	}

	@Override
	protected final String getFailText() {
		return "";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		ConfigIndex.update();
		CacheManager.init();
		CacheManager.initAll();
	}

	@Override
	protected final void onSuccess() {
		// Action code 7 with the detail "config load finished" is sent through the silent
		// StatLogTask.
		new StatLogTask(7,
				"完成载入配置").start2();
		dialog.onLoadFinished();
	}
}
