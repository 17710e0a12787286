package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;

final class RetreatClickListener implements View.OnClickListener {
	final WarInfoPage page;
	RetreatClickListener(WarInfoPage page){
		this.page = page;
	}
	@Override
	public final void onClick(View v) {
		// Enters the battle only when adding the current user as support returns false.
		if(!page.warInfo.tryAddSupport(SessionData.user.getId())){
			page.enterBattle();
		}
	}
}
