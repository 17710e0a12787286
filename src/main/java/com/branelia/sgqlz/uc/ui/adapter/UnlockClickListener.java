/*
 * Click listener for the unlock button of a locked troop. It opens a BuyArmDialog for the building
 * and troop and passes the TroopAdapter as that dialog's callback, whose onComplete redraws the
 * list.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.ui.dialog.BuyArmDialog;

/**
 * Offers to unlock a locked troop; the adapter is told once it is unlocked.
 */
final class UnlockClickListener implements View.OnClickListener {
	final TroopAdapter adapter;
	private final BuildingProp building;
	private final ItemTemplate troop;

	UnlockClickListener(TroopAdapter adapter, BuildingProp building, ItemTemplate troop) {
		this.adapter = adapter;
		this.building = building;
		this.troop = troop;
	}

	@Override
	public final void onClick(View v) {
		new BuyArmDialog(building, troop, adapter).show();
	}
}
