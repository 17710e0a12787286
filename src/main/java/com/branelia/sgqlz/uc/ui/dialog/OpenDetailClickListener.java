/*
 * Each click opens a new TroopDetailPanel for the item fixed at construction. The panel is paired
 * with the building cost that SessionData returns for that item's id.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.ItemTemplate;

final class OpenDetailClickListener implements View.OnClickListener {
	final ReviveDialog owner;
	private final ItemTemplate target;

	OpenDetailClickListener(ReviveDialog owner, ItemTemplate target) {
		this.owner = owner;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		new TroopDetailPanel().bindTroop(target, SessionData
				.getBuildingCost(target.getId()));
	}
}
