/*
 * On tap, saves the page position and opens the support-troop screen for the war, unless the
 * countdown is negative, when a toast says the war has started automatically.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

final class SupportTroopClickListener implements View.OnClickListener {
	final WarInfoPage page;
	SupportTroopClickListener(WarInfoPage page){
		this.page = page;
	}
	@Override
	public final void onClick(View v) {
		if(page.warInfo.getCountdown() < 0){
			page.game.showToast("战争已自动开启，无法支援神兵！");
		}else{
			page.position();
			page.game.openSupportTroop("支援神兵", page.warInfo);
		}
	}
}
