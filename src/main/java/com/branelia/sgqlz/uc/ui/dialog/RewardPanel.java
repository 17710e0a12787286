/*
 * Passes the reward's title and its positive entries to ShopDialog, which does all the display.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.model.Reward2;

/**
 * The plain list of what a reward gave, under the reward's title.
 */
public final class RewardPanel extends ShopDialog {

	public RewardPanel(Reward2 reward) {
		super(reward.getTitle(), reward.getPositiveEntries());
	}
}
