/*
 * Click handler that opens a GuildJoinDialog from the guild and join data the row's GuildHolder
 * holds when clicked.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.ui.adapter.GuildHolder;

import com.branelia.sgqlz.uc.ui.dialog.GuildJoinDialog;

final class GuildJoinClickListener implements View.OnClickListener {
	final GuildHolder holder;

	GuildJoinClickListener(GuildHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		new GuildJoinDialog(holder.guildInfo, holder.joinInfo).show();
	}
}
