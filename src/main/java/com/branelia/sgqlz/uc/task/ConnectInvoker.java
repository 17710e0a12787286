/*
 * Loads a resource overview and warehouse data from the server in the background, then applies the
 * overview as the game reward, shows an empty message and runs the optional callback. Only the
 * overview result is kept; the warehouse query's return value is not stored.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.Reward2;

public final class ConnectInvoker extends AsyncInvoker {
	private Reward2 serverInfo;
	private Callback callback;

	public ConnectInvoker(Callback callback) {
		this.callback = callback;
	}

	@Override
	protected final String getLoadingText() {
		return "";
	}

	@Override
	protected final String getFailText() {
		return "";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		this.serverInfo = ServerApi.getInstance().queryResourceOverview();
		ServerApi.getInstance().queryWarehouse();
	}

	@Override
	protected final void onSuccess() {
		game.setReward(this.serverInfo);
		game.showMessage("");
		if (this.callback != null) {
			this.callback.onComplete();
		}
	}
}
