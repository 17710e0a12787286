/*
 * Handles a click on a hero ranking row's icon by starting a HeroDetailInvoker for the ranked
 * hero, identified by its owner's user id and the hero id captured when the row was bound.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.invoker.HeroDetailInvoker;
import com.branelia.sgqlz.uc.model.HeroRankInfo;

final class HeroRankDetailListener implements View.OnClickListener {
	final HeroRankAdapter adapter;
	private final HeroRankInfo item;

	HeroRankDetailListener(HeroRankAdapter adapter, HeroRankInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		new HeroDetailInvoker(this.item.getUserId(), this.item.getHeroId()).start2();
	}
}
