package com.branelia.sgqlz.uc.ui.listener;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.Army2;

/**
 * Shows the hero of a troop card.
 */
public final class HeroClickListener implements View.OnClickListener {
	private final Army2 hero;

	public HeroClickListener(Army2 hero) {
		this.hero = hero;
	}

	@Override
	public final void onClick(View v) {
		GameContext.getController().showArmy(hero);
	}
}
