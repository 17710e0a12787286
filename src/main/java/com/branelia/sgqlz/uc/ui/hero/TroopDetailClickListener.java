/*
 * When clicked, opens a TroopDetailPanel for one troop, passing the troop and the building cost
 * SessionData holds for its id. The TroopPanel owner is stored but onClick does not read it.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.ui.dialog.TroopDetailPanel;

final class TroopDetailClickListener implements android.view.View.OnClickListener {
	final TroopPanel owner;
	private final ItemTemplate troop;

	TroopDetailClickListener(TroopPanel panel, ItemTemplate troop) {
		owner = panel;
		this.troop = troop;
	}

	@Override
	public void onClick(View view) {
		(new TroopDetailPanel()).bindTroop(troop,
				SessionData.getBuildingCost(troop.getId()));
	}
	
	
}
