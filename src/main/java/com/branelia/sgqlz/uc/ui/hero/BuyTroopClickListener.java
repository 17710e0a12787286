/*
 * On tap, saves the page position, then opens the buy-troop screen for the war, aimed at the
 * battle city's target id.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

final class BuyTroopClickListener implements View.OnClickListener {

	final WarInfoPage page;
	BuyTroopClickListener(WarInfoPage page){
		this.page = page;
	}
	@Override
	public final void onClick(View v) {
		page.position();
		page.game.openBuyTroop("购买神兵", page.warInfo, page.warInfo.getBattleCity().getTargetId());
	}
}
