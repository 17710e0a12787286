/*
 * Each click passes the stored Army2 to the game controller's showArmy; the two-argument
 * constructor only delegates to the one-argument one.
 */
package com.branelia.sgqlz.uc.ui.listener;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.Army2;

/**
 * Shows the hero whose icon was clicked.
 */
public final class HeroIconClickListener implements View.OnClickListener {
	private final Army2 hero;

	public HeroIconClickListener(Army2 hero) {
		this.hero = hero;
	}

	/**
	 * The byte argument is ignored.
	 */
	public HeroIconClickListener(Army2 hero, byte unused) {
		this(hero);
	}

	@Override
	public final void onClick(View v) {
		GameContext.getController().showArmy(hero);
	}
}
