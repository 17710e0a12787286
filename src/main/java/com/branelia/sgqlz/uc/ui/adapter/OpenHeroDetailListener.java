package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.ui.hero.ArmInfoWindow;

final class OpenHeroDetailListener implements View.OnClickListener {
	final TroopTrainingAdapter owner;
	private final ItemTemplate hero;

	OpenHeroDetailListener(TroopTrainingAdapter troopTrainingAdapter, ItemTemplate hero) {
		owner = troopTrainingAdapter;
		this.hero = hero;
	}

	public void onClick(View v) {
		new ArmInfoWindow().open(hero);
	}
}
