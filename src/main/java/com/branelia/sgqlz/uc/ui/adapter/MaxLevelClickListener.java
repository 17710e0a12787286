/*
 * Shows the alert that the building is already at maximum level; BuildingLineAdapter sets it on
 * rows whose building has no next level.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;

final class MaxLevelClickListener implements
		android.view.View.OnClickListener {

	final BuildingLineAdapter adapter;

	MaxLevelClickListener(BuildingLineAdapter buildingLineAdapter) {
		this.adapter = buildingLineAdapter;
	}

	@Override
	public final void onClick(View v) {
		GameContext.getController().alert("该建筑已经满级");
	}
}
