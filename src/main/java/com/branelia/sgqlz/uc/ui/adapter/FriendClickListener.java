/*
 * Opens a FriendInfoDialog for the tapped friend row's entry, laying it out through onLayout; the
 * chat button has its own listener.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.RewardEntry2;
import com.branelia.sgqlz.uc.ui.dialog.FriendInfoDialog;

final class FriendClickListener implements View.OnClickListener {

	final FriendListAdapter adapter;
	private RewardEntry2 entry;

	public FriendClickListener(FriendListAdapter adapter, RewardEntry2 entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	@Override
	public void onClick(View v) {
		new FriendInfoDialog(entry).onLayout();
	}

}
