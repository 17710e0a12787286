/*
 * Opens a target player's info from a bounty row icon, then runs the adapter's callback if one was
 * given at construction.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.ArmyInfo;

final class BountyPlayerClickListener implements View.OnClickListener {
	final BountyAdapter adapter;
	
	private final ArmyInfo player;
	
	BountyPlayerClickListener(BountyAdapter adapter, final ArmyInfo player){
		this.adapter = adapter;
		this.player = player;
	}
	
	public final void onClick(View view) {
		GameContext.getInstance().showArmyInfo(player);
		if(adapter.listener != null)
			adapter.listener.onComplete();
	}
}
