/*
 * Runs the month-card claim page: a message, a claim button, and the call that shuts the button
 * once the claim is done. The button starts a ClaimRewardTask for this page. The page is then
 * expected to call refreshPanel, which changes the message and disables the button. rewardHolder
 * keeps the inherited host for that task to put the reward into.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.host.UiHost;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.BasePage;

/**
 * The month-card reward (月卡): the holder claims the day's reward here. A claim puts the reward
 * into the player's holdings and lists it in a dialog.
 */
public final class RewardPanel extends BasePage implements View.OnClickListener {
	/** Takes in the claimed reward. */
	final UiHost rewardHolder = host;
	private View claimButton;

	@Override
	protected final byte getBottomType() {
		return 1;
	}

	@Override
	protected final void initView() {
		super.setTitle("月卡");
		setContentLayout(R.layout.gradient_msg);
		ViewUtil.setTextOfChild(pageView, R.id.gradientMsg, "月卡用户每日可领取一次奖励");
		claimButton = addButton("领取", this);
	}

	@Override
	public final void onClick(View v) {
		// Only the claim button starts the task; any other view that uses this listener is
		// ignored.
		if (v == claimButton)
			new ClaimRewardTask(this, (byte) 0).start2();
	}

	/**
	 * Called once the day's reward is claimed: the button is shut until the page opens again.
	 */
	final void refreshPanel() {
		ViewUtil.setTextOfChild(pageView, R.id.gradientMsg, "今日月卡奖励已领取");
		ViewUtil.disable(claimButton);
	}
}
