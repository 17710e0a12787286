/*
 * Opens the blacklist deletion dialog for the player captured when its row was bound, so each tap
 * acts on that row's user.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.ui.dialog.DeleteBlackListDialog;

final class BlackListDeleteListener implements View.OnClickListener {
	final BlackListAdapter adapter;
	
	private final ArmyInfo player;

	public BlackListDeleteListener(BlackListAdapter adapter, ArmyInfo player) {
		this.adapter = adapter;
		this.player = player;
	}

	public final void onClick(View paramView) {
		new DeleteBlackListDialog(player).show();
	}

}
