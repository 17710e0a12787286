/*
 * Opens the campaign spoil view for the record's power data when a ranking row's underlined guild
 * label is tapped.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.Unit;
import com.branelia.sgqlz.uc.ui.hero.CampaignSpoil;

final class BloodRankGuildClickListener implements View.OnClickListener {
	final BloodRankAdapter adapter;
	
	private final Unit item;
	
	BloodRankGuildClickListener(BloodRankAdapter adapter, final Unit item){
		this.adapter = adapter;
		this.item = item;
	}
	
	public final void onClick(View paramView) {
		new CampaignSpoil().show(item.getPower());
	}
}
