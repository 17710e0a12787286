/*
 * Claims a reward. loadInBackground stores the owner part of the queryWorldStats reply. onSuccess
 * lists its positive entries in a ShopDialog whose completion listener gets this task.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.ui.dialog.ShopDialog;

/**
 * Claims the month-card reward; closing the list of what was claimed opens the reward dialog.
 */
public class ClaimRewardTask extends AsyncInvoker {
	/**
	 * Package-visible and set in the background step, before onSuccess reads it.
	 */
	Reward2 reward;

	@Override
	protected final String getLoadingText() {
		return "领取奖励";
	}

	@Override
	protected final String getFailText() {
		return "领取奖励失败";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		reward = ServerApi.getInstance().queryWorldStats().getOwner();
	}

	@Override
	protected void onSuccess() {
		// Only the positive entries of the reward are listed.
		new ShopDialog("领奖成功", reward.getPositiveEntries(), true, true,
				new OwnerCompleteListener(this)).onLayout();
	}
}
