/*
 * Starts a reward request for the member's level when a bounty button is tapped, passing a
 * callback that refreshes the bounty list once the request reports completion.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.task.RewardInvoker;
import com.branelia.sgqlz.uc.model.TeamMember;

final class BountyTargetClickListener implements View.OnClickListener {
	final BountyAdapter adapter;
	
	private final TeamMember item;
	
	BountyTargetClickListener(BountyAdapter adapter, final TeamMember item){
		this.adapter = adapter;
		this.item = item;
	}
	
	public final void onClick(View view) {
		new RewardInvoker(item.getLevel(), 
				new BountyRefreshListener(this)).start2();
	}
}
