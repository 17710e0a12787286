/*
 * Handles a click on a strengthen row: the army view for the captured hero opens only when its
 * canStrengthen() returns false, and otherwise the click does nothing.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.core.GameContext;

final class HeroStrengthenClickListener implements View.OnClickListener {
	final HeroStrengthenAdapter adapter;
	private Army2 hero;

	public HeroStrengthenClickListener(HeroStrengthenAdapter adapter,
			Army2 hero) {
		this.adapter = adapter;
		this.hero = hero;
	}

	@Override
	public final void onClick(View view) {
		if (!this.hero.canStrengthen()) {
			GameContext.getController().showArmy(this.hero);
		}
	}
}
