/*
 * Each click builds a new TroopDetailPanel for the target given at construction. The panel gets
 * the cost that SessionData returns for the target's id, the same lookup the revive dialog's
 * listener uses.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.ItemTemplate;

final class OpenHeroDetailClickListener implements View.OnClickListener {
	final RecruitDialog owner;
	private final ItemTemplate target;

	OpenHeroDetailClickListener(RecruitDialog owner, ItemTemplate target) {
		this.owner = owner;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		new TroopDetailPanel().bindTroop(target, SessionData
				.getBuildingCost(target.getId()));
	}
}
