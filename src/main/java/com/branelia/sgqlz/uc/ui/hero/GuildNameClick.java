/*
 * On click, opens a CampaignSpoil for the player's guild id from SessionData; the stored page is
 * never read here.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;

/**
 * The family name under the player's name opens the player's family.
 */
final class GuildNameClick implements View.OnClickListener {
	final CastleMainPage page;

	GuildNameClick(CastleMainPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		new CampaignSpoil().open(SessionData.techManager.getGuildId());
	}
}
