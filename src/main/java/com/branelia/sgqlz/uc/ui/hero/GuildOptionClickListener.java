/*
 * Click handler that opens a new GuildEditPage bound to the guild info currently held by the row's
 * GuildHolder.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.ui.adapter.GuildHolder;

final class GuildOptionClickListener implements View.OnClickListener {
	final GuildHolder holder;

	GuildOptionClickListener(GuildHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		new GuildEditPage().bind(holder.guildInfo);
	}
}
