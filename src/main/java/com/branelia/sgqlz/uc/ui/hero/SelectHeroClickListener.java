/*
 * On tap, hands the page's battle to the game's hero selection.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

final class SelectHeroClickListener implements View.OnClickListener {
	final WarInfoPage page;
	SelectHeroClickListener(WarInfoPage page){
		this.page = page;
	}
	@Override
	public final void onClick(View v) {
		page.game.selectHero(page.battle);
	}
}
