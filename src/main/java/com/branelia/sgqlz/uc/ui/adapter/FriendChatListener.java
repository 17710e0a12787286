/*
 * Opens the game's chat with the ArmyInfo of a friend row when that row's chat button is tapped,
 * apart from the tap on the row itself.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.ArmyInfo;

final class FriendChatListener implements View.OnClickListener {

	final FriendListAdapter adapter;
	private ArmyInfo friend;

	public FriendChatListener(FriendListAdapter adapter, ArmyInfo friend) {
		this.adapter = adapter;
		this.friend = friend;
	}

	@Override
	public void onClick(View v) {
		GameContext.getContext().openChat(friend);
	}

}
