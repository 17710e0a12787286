/*
 * Each click checks the side's type id and hands the side to the controller's showArmyInfo unless
 * the id is one of those ignored.
 */
package com.branelia.sgqlz.uc.ui.listener;

import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.ArmyInfo;

/**
 * Shows the player behind a side's name in a battle. Known type ids and the user's own role are
 * plain text, so a click on them does nothing.
 */
public final class HeroLinkClickListener implements View.OnClickListener {
	private final ArmyInfo side;

	public HeroLinkClickListener(ArmyInfo side) {
		this.side = side;
	}

	@Override
	public final void onClick(View v) {
		// Either test alone stops the click: a type id equal to the user's role id returns even
		// when isValidType rejects it.
		if (ArmyInfo.isValidType(side.getTypeId())
				|| side.getTypeId() == SessionData.user.getRoleId()) {
			return;
		}
		GameContext.getController().showArmyInfo(side);
	}
}
