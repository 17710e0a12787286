package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.ItemData;

final class OpenHeroDetailClickListener implements View.OnClickListener {
	final RecruitDialog owner;
	private final ItemData target;

	OpenHeroDetailClickListener(RecruitDialog owner, ItemData target) {
		this.owner = owner;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		// Same as the revive listener: opens the detail panel for the item, with its building
		// cost.
		new TroopDetailPanel().bindTroop(target, SessionData
				.getBuildingCost(target.getId()));
	}
}
