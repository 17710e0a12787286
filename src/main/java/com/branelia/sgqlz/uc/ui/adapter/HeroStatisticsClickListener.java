/*
 * Opens base info for whatever BaseInfo is stored in the clicked view's tag, which
 * HeroStatisticsAdapter sets on each bind.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.BaseInfo;
import com.branelia.sgqlz.uc.core.GameContext;

final class HeroStatisticsClickListener implements View.OnClickListener {
	final HeroStatisticsAdapter adapter;

	HeroStatisticsClickListener(HeroStatisticsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		GameContext.getController().showBaseInfo((BaseInfo) view.getTag());
	}
}
