/*
 * Background task that fetches building detail (arguments 1 and 8), merges it into SessionData,
 * and then asks its CastleMainPage to redraw the city info.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

/**
 * Loads the city and fief data the castle info panel shows, then redraws that panel.
 */
final class CastleRefreshTask extends AsyncInvoker {
	final CastleMainPage page;

	CastleRefreshTask(CastleMainPage page) {
		this.page = page;
	}

	@Override
	protected final String getLoadingText() {
		return null;
	}

	@Override
	protected final String getFailText() {
		return null;
	}

	@Override
	protected final void loadInBackground() throws GameException {
		// The fetched data goes into the shared session before onSuccess, so refreshCityInfo reads
		// the updated state.
		SessionData.updateServerData(ServerApi.getInstance().getBuildingDetail(1, 8));
	}

	@Override
	protected final void onSuccess() {
		this.page.refreshCityInfo();
	}
}
