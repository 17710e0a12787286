/*
 * Background task that queries world stats from the server and takes the reward from the reply,
 * then on success shows that reward in the owning reward panel, opens a dialog listing its
 * positive entries and refreshes the panel. loadInBackground must fill reward before onSuccess
 * reads it.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.UserInfoResponse;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.ui.dialog.ShopDialog;

final class ClaimRewardTask extends AsyncInvoker {
	
	final RewardPanel owner;

	private ClaimRewardTask(final RewardPanel owner) {
		this.owner = owner;
	}

	/**
	 * The byte argument only selects this constructor; its value is ignored.
	 */
	ClaimRewardTask(final RewardPanel owner, byte flag) {
		this(owner);
	}

	@Override
	protected final String getLoadingText() {
		return "领取奖励";
	}

	@Override
	protected final String getFailText() {
		return "领取奖励失败";
	}
	
	private UserInfoResponse bean;
	private Reward2 reward;

	@Override
	protected final void loadInBackground() throws GameException {
		bean = ServerApi.getInstance().queryWorldStats();
		reward = bean.getOwner();
	}

	@Override
	protected final void onSuccess() {
		owner.rewardHolder.showReward(reward);
		new ShopDialog("领奖成功", reward.getPositiveEntries(), (byte) 0).onLayout();
		owner.refreshPanel();
	}
}
