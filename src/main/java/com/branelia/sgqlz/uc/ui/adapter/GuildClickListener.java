/*
 * Opens a CampaignSpoil screen keyed by the guild's id when the icon of a guild row is tapped.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.GuildEntry;
import com.branelia.sgqlz.uc.ui.hero.CampaignSpoil;

final class GuildClickListener implements View.OnClickListener {

	private final GuildEntry entry;
	final GuildListAdapter adapter;

	GuildClickListener(GuildListAdapter adapter, GuildEntry entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	@Override
	public void onClick(View v) {
		new CampaignSpoil().open(entry.getGuild().getId());
	}

}
