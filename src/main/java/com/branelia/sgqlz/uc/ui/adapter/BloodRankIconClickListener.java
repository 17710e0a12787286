/*
 * Shows a player's info for the ranking icon that was tapped; the blood rank adapter attaches it
 * only to rows of other players.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.ArmyInfo;

final class BloodRankIconClickListener implements View.OnClickListener {
	final BloodRankAdapter adapter;
	
	private final ArmyInfo player;
	
	BloodRankIconClickListener(BloodRankAdapter adapter, final ArmyInfo player){
		this.adapter = adapter;
		this.player = player;
	}
	
	public final void onClick(View view) {
		GameContext.getInstance().showArmyInfo(player);
	}
}
