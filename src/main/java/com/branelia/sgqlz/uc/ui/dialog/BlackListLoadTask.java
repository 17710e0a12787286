/*
 * Background task that fetches a player summary from the server. On success it closes the owning
 * CheckinDialog, stamps the expedition refresh time with the current game time, and opens a
 * ShopDialog listing the summary's positive entries.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.api.ServerApi;

final class BlackListLoadTask extends AsyncInvoker {
	
	/**
	 * Written by loadInBackground and read in onSuccess, which relies on the load having finished
	 * without throwing.
	 */
	private com.branelia.sgqlz.uc.model.Reward2 data;
	final CheckinDialog dialog;

	BlackListLoadTask(CheckinDialog dialog) {
		this.dialog = dialog;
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
		data =  ServerApi.getInstance().loadPlayerSummary();
	}

	@Override
	protected final void onSuccess() {
		dialog.dismiss();
		SessionData.expedition.lastRefreshTime = GameContext.currentTime();
		(new ShopDialog("", data.getPositiveEntries(), (byte) 0)).show();
	}

}
