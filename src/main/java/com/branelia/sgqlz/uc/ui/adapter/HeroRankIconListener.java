/*
 * Handles a click on a whole hero ranking row by asking the game controller to show the user info
 * for the user id of the item captured at bind time.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.HeroRankInfo;
import com.branelia.sgqlz.uc.core.GameContext;

final class HeroRankIconListener implements View.OnClickListener {
	final HeroRankAdapter adapter;
	private final HeroRankInfo item;

	HeroRankIconListener(HeroRankAdapter adapter, HeroRankInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		GameContext.getController().showUserInfo(this.item.getUserId());
	}
}
