/*
 * Opens the troop detail panel for the parent's hero, paired with the building cost looked up for
 * that hero's id in session data.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.ui.dialog.TroopDetailPanel;

final class ItemDetailClickListener implements View.OnClickListener {
	final TrainingCompleteCallback parent;

	ItemDetailClickListener(final TrainingCompleteCallback parent) {
		this.parent = parent;
	}

	public final void onClick(View v) {
		new TroopDetailPanel().bindTroop(parent.hero, SessionData.getBuildingCost(parent.hero.getId()));
	}
}
