/*
 * Sends a request for a world object with a count, then refreshes army states and reopens that
 * object. The server call and the army refresh run in the background step. The success step then
 * shows the returned result, runs the callback and shows the target again.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.message.FiefFightResponse;
import com.branelia.sgqlz.uc.model.WorldObject;

public final class DecomposeTask extends AsyncInvoker {
	private FiefFightResponse result;
	private WorldObject target;
	private int count;
	private Callback callback;

	public DecomposeTask(WorldObject target, int count,
			Callback callback) {
		this.target = target;
		this.count = count;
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
		result = ServerApi.getInstance().queryCampaign(
				target.getObjectId(), count);
		// Refreshed right after the request, in the background step, so army states reflect the
		// action before the UI updates.
		SessionData.armyManager.refreshStates();
	}

	@Override
	protected final void onSuccess() {
		game.showReward(result.getResult());
		if (callback != null) {
			callback.onComplete();
		}
		// Reopens the same target, so its view reflects the new state after the reward is shown.
		game.showWorldObject(target);
	}
}
