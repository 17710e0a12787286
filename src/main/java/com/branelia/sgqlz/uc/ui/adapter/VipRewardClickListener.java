/*
 * Click listener that keeps one tier and, on each click, builds a VipRewardsDialog for it and
 * calls its onLayout.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.BuildingConfig2;
import com.branelia.sgqlz.uc.ui.dialog.VipRewardsDialog;

/**
 * Shows the rewards of a VIP tier.
 */
final class VipRewardClickListener implements View.OnClickListener {
	private final BuildingConfig2 tier;

	VipRewardClickListener(BuildingConfig2 tier) {
		this.tier = tier;
	}

	@Override
	public final void onClick(View v) {
		new VipRewardsDialog(tier).onLayout();
	}
}
