package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.ui.hero.StrengthenPage;

/**
 * Opens the strengthen page of a troop.
 */
final class EnhanceOpenListener implements View.OnClickListener {
	private final ItemTemplate troop;

	EnhanceOpenListener(ItemTemplate troop) {
		this.troop = troop;
	}

	@Override
	public final void onClick(View v) {
		new StrengthenPage().setSoldier(troop);
	}
}
