/*
 * Opens the reward detail dialog for a ranking record's reward; the adapter attaches it only when
 * the record reports a skill and otherwise removes the listener.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.Unit;
import com.branelia.sgqlz.uc.ui.dialog.RewardDetailDialog;

final class BloodRankRewardClickListener implements View.OnClickListener {
	final BloodRankAdapter adapter;
	
	private final Unit item;
	
	BloodRankRewardClickListener(BloodRankAdapter adapter, final Unit item){
		this.adapter = adapter;
		this.item = item;
	}
	
	public final void onClick(View view) {
		new RewardDetailDialog(item.getReward()).show();
	}
}
