/*
 * Uses a bag item on a player. loadInBackground sends the template id, count, multi as 1 or 0, and
 * the target id to queryMarketItemsPaged, and keeps the profile of the reply as the reward.
 * onSuccess shows that reward only when it holds something.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.ItemInstance;
import com.branelia.sgqlz.uc.model.Reward2;

/**
 * Uses count of a bag item on a player; multi marks a use of several at once. The reply's profile
 * is shown as the reward.
 */
public class Request extends AsyncInvoker {
	protected ItemInstance item;
	protected ArmyInfo target;
	protected int count;
	protected boolean multi;
	protected Reward2 result;

	public Request(ItemInstance item, ArmyInfo target, int count, boolean multi) {
		this.item = item;
		this.target = target;
		this.count = count;
		this.multi = multi;
	}

	@Override
	protected final String getLoadingText() {
		// Builds the progress text from the item's template label, so the item template must be
		// set before the task starts.
		return "使用" + item.getTemplate().getLabel() + "...";
	}

	@Override
	protected final String getFailText() {
		return "使用失败";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		// multi goes to the server as 1 when true and 0 when false, and the target's Long id is
		// narrowed to int.
		result = ServerApi.getInstance().queryMarketItemsPaged(
				item.getTemplate().getId(), count, multi ? 1 : 0,
				target.getId().intValue()).getProfile();
	}

	@Override
	protected void onSuccess() {
		// The reply has already updated the session; a reward dialog follows only when the use
		// gave something.
		if (result != null && !result.isZero())
			game.showReward(result);
	}
}
