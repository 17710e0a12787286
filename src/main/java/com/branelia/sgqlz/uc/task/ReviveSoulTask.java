/*
 * Sends a soul revival request with the soul id, level, materials and a min/max count. It then
 * shows a "hero soul revived successfully" toast followed by the returned reward.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.Reward2;

import java.util.List;

public class ReviveSoulTask extends AsyncInvoker {
	private int soulId;
	private int soulLevel;
	/**
	 * Passed to the server call as given; no type or content check is made here.
	 */
	private List materials;
	private Reward2 result;
	private int minCount;
	private int maxCount;

	public ReviveSoulTask(int soulId, int soulLevel, List materials,
			int minCount, int maxCount) {
		this.soulId = soulId;
		this.soulLevel = soulLevel;
		this.materials = materials;
		this.minCount = minCount;
		this.maxCount = maxCount;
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
		result = ServerApi.getInstance().searchPlayers(soulId, soulLevel,
				materials, minCount, maxCount);
	}

	@Override
	protected void onSuccess() {
		game.showToast("英魂复活成功！");
		game.showReward(result);
	}

}
