/*
 * Click listener shared by the player lists: it hands its fixed ArmyInfo to the game controller's
 * showArmyInfo, so every list opens a player the same way.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.ArmyInfo;

/**
 * Shows the info of the player of a row.
 */
final class PlayerInfoClickListener implements View.OnClickListener {
	private final ArmyInfo player;

	PlayerInfoClickListener(ArmyInfo player) {
		this.player = player;
	}

	@Override
	public final void onClick(View v) {
		GameContext.getController().showArmyInfo(player);
	}
}
