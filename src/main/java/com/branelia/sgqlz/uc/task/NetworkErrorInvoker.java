/*
 * Runs ServerApi.sync in the background with no progress display and no success action.
 * handleError is empty, so a failure produces no dialog here; getFailText supplies the network
 * anomalies string.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;

public final class NetworkErrorInvoker extends AsyncInvoker {
	@Override
	protected final String getLoadingText() {
		return null;
	}

	@Override
	protected final void loadInBackground() throws GameException {
		ServerApi.sync();
	}

	@Override
	protected final void showProgress() {
	}

	@Override
	protected final void onSuccess() {
	}

	@Override
	protected final void handleError(GameException e) {
	}

	@Override
	protected final String getFailText() {
		return game.getString(R.string.network_anomalies);
	}
}
