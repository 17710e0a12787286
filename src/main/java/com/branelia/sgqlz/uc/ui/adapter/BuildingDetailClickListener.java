/*
 * Handles a tap on a building row that has no built instance or is locked. For a locked building
 * it looks up the unlock condition and shows its description in an alert; otherwise it shows a
 * fixed alert.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.model.BuildingUnlockCond;

final class BuildingDetailClickListener implements
		android.view.View.OnClickListener {
	private final BuildingProp building;
	final BuildingLineAdapter adapter;


	BuildingDetailClickListener(BuildingLineAdapter buildingLineAdapter,
			BuildingProp prop) {
		this.adapter = buildingLineAdapter;
		building = prop;
	}

	@Override
	public final void onClick(View v) {
		// The unlock condition is looked up by building type, not by id, so every level of one
		// type gets the same unlock text.
		if (building.isLocked()) {
			BuildingUnlockCond unlockCond = CacheManager.manorLocationTable.loadFile(building
					.getType());
			GameContext.getController().alert(unlockCond.getUnlockDesc());
		} else {
			GameContext.getController().alert("");
		}
	}
}
