/*
 * Finds the first building returned by a paged building query for the current user and centres the
 * map on it. The query asks for page 0 with 10 entries and mode 2. The first BuildingView with a
 * non-null building is stored. On success, the map view scrolls to that building's object id.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.BuildingView;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.model.WorldObject;

import java.util.Iterator;
import java.util.List;

public final class LoadRewardTask extends AsyncInvoker {
	/**
	 * Stays null when the query returns no usable building, and onSuccess then does nothing.
	 */
	private WorldObject reward;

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
		PageData temp = new PageData();
		temp.setStart(0);
		temp.setPageSize((short) 10);
		List list = ServerApi
				.getInstance().startResearch(
						SessionData.user.getUserId(),
						SessionData.user.getRoleValue()
								.intValue(), temp, 2).getBuildings();
		// A null or empty list leaves reward unset.
		if ((list == null) || (list.isEmpty()))
			return;

		Iterator iter = list.iterator();
		while (iter.hasNext()) {
			BuildingView bv = (BuildingView) iter.next();
			WorldObject wo = bv.getBuilding();
			// Entries with no building are skipped. For example, in [null, A, B] the search stops
			// at A.
			if (wo == null)
				continue;
			reward = wo;
			return;
		}
	}

	@Override
	protected final void onSuccess() {
		if (reward != null)
			game.getMapView().centerOn(reward.getObjectId(),
					true, true);
	}
}
