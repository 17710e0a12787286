/*
 * Each click passes the stored Army2 to the game controller's showArmy, the same as
 * HeroIconClickListener does.
 */
package com.branelia.sgqlz.uc.ui.listener;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.Army2;

/**
 * Shows the hero whose icon was clicked in the strengthen list.
 */
public final class HeroIconListener implements View.OnClickListener {
	private final Army2 hero;

	/**
	 * The byte argument is ignored.
	 */
	public HeroIconListener(Army2 hero, byte unused) {
		this.hero = hero;
	}

	@Override
	public final void onClick(View v) {
		GameContext.getController().showArmy(hero);
	}
}
