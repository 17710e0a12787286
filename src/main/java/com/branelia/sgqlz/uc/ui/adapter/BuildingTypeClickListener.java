/*
 * When its row is tapped, passes the building category captured at bind time to the controller's
 * showMessage.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.BuildingTypeRow;

final class BuildingTypeClickListener implements
		android.view.View.OnClickListener {
	private final BuildingTypeRow buildingType;
	final BuildingTypeAdapter adapter;

	BuildingTypeClickListener(BuildingTypeAdapter buildingTypeAdapter,
			BuildingTypeRow prop) {
		this.adapter = buildingTypeAdapter;
		buildingType = prop;
	}

	@Override
	public final void onClick(View v) {
		GameContext.getController().showMessage(buildingType);
	}
}
