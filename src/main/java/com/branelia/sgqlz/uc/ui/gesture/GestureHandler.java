/*
 * Forwards every selected building to the game controller's openBuilding. It keeps no state, so
 * one instance can serve any number of maps.
 */
package com.branelia.sgqlz.uc.ui.gesture;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.Building;
import com.branelia.ui.ItemSelectListener;

/**
 * Building listener of the player's own castle map: a touched building is opened.
 */
public final class GestureHandler implements ItemSelectListener {

	@Override
	public final void onItemSelected(Building building) {
		GameContext.getController().openBuilding(building);
	}
}
