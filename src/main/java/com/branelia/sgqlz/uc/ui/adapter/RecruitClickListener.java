/*
 * Click listener for the recruit button of an unlocked troop: it keeps the building and troop
 * chosen at bind time and opens a new RecruitDialog for them on each click.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.ui.dialog.RecruitDialog;

/**
 * Opens the recruit dialog of an unlocked troop.
 */
final class RecruitClickListener implements View.OnClickListener {
	private final BuildingProp building;
	private final ItemTemplate troop;

	RecruitClickListener(BuildingProp building, ItemTemplate troop) {
		this.building = building;
		this.troop = troop;
	}

	@Override
	public final void onClick(View v) {
		new RecruitDialog(building, troop).show();
	}
}
