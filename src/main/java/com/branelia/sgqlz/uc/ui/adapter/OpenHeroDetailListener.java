/*
 * Click listener for TroopTrainingAdapter. Each tap opens a new TroopDetailPanel for the captured
 * template, passing the building cost SessionData looks up by the template's id.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.ui.dialog.TroopDetailPanel;

final class OpenHeroDetailListener implements View.OnClickListener {
	final TroopTrainingAdapter owner;
	private final ItemTemplate hero;

	OpenHeroDetailListener(TroopTrainingAdapter troopTrainingAdapter, ItemTemplate hero) {
		owner = troopTrainingAdapter;
		this.hero = hero;
	}

	public void onClick(View v) {
		new TroopDetailPanel().bindTroop(hero, SessionData.getBuildingCost(hero.getId()));
	}
}
