/*
 * Routes a tap on a ranking category row by the record's rank value: 1 opens the blood ranking, 2
 * the guard ranking, 3 the honor cost ranking and 4 the country rank panel.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.RankRecord;
import com.branelia.sgqlz.uc.ui.dialog.CountryRankPanel;
import com.branelia.sgqlz.uc.ui.hero.BloodRankPage;
import com.branelia.sgqlz.uc.ui.hero.GuardRankPage;
import com.branelia.sgqlz.uc.ui.hero.HonorRankUserCostPage;

final class CommonTypeClickListener implements View.OnClickListener {
	final CommonTypeAdapter adapter;
	
	private RankRecord item;

	public CommonTypeClickListener(CommonTypeAdapter adapter, RankRecord item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		switch (item.getRank()) {
		case 1:
			new BloodRankPage().open();
			break;
		case 2:
			new GuardRankPage().open();
			break;
		case 3:
			new HonorRankUserCostPage().open();
			break;
		case 4:
			new CountryRankPanel().onLayout();
			break;
		// Any other value does nothing.
		default:
			break;
		}
	}

}
