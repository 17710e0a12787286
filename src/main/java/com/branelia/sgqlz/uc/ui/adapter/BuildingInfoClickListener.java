/*
 * Opens a BuildingInfoDialog for the level given at construction, which BuildingLineAdapter sets
 * to the next level of a built, unlocked building.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.ui.dialog.BuildingInfoDialog;

final class BuildingInfoClickListener implements
		android.view.View.OnClickListener {
	final BuildingLineAdapter adapter;
	private BuildingProp building;

	public BuildingInfoClickListener(BuildingLineAdapter buildingLineAdapter,
			BuildingProp next) {
		this.adapter = buildingLineAdapter;
		building = next;
	}

	@Override
	public final void onClick(View v) {
		(new BuildingInfoDialog(building)).show();
	}
}
