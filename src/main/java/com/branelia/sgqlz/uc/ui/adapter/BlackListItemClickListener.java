/*
 * Opens the blacklist entry dialog for the entry captured at bind time; the adapter creates a new
 * listener on every bind, so it matches the row's current entry.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.RewardEntry2;
import com.branelia.sgqlz.uc.ui.dialog.BlackListEntryDialog;

final class BlackListItemClickListener implements View.OnClickListener {
	final BlackListAdapter adapter;
	
	private RewardEntry2 item;

	public BlackListItemClickListener(BlackListAdapter adapter, RewardEntry2 item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View paramView) {
		new BlackListEntryDialog(item).show();
	}

}
