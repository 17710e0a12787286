/*
 * Buys a building: loadInBackground sends the building and the optional target to purchaseProduct
 * and keeps the returned reward. onSuccess shows that reward through showRewardOptions. The fields
 * are protected and onSuccess is not final, so subclasses can change what follows the purchase.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.Building;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.model.WorldObject;

/**
 * Buys a building, optionally on a plundered target; the reply's building state is copied onto
 * the building and its reward is offered.
 */
public class BuildingTask extends AsyncInvoker {
	protected Building building;
	protected WorldObject target;
	protected Reward2 result;

	public BuildingTask(Building building, WorldObject target) {
		this.building = building;
		this.target = target;
	}

	@Override
	protected final String getLoadingText() {
		return "请稍后...";
	}

	@Override
	protected final String getFailText() {
		return "失败";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		// Fills result before onSuccess reads it.
		result = ServerApi.getInstance().purchaseProduct(building, target);
	}

	@Override
	protected void onSuccess() {
		game.showRewardOptions(result, true, true);
	}
}
