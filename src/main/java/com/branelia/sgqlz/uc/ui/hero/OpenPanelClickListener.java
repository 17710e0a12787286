/*
 * Click handler that builds a player list for the session user's id and loads it with reload3; the
 * stored search panel is not used.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;

final class OpenPanelClickListener implements
		View.OnClickListener {
	
	final SearchPanel owner;

	OpenPanelClickListener(final SearchPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		IdPlayerList panel = new IdPlayerList(SessionData.user.getUserId());
		panel.reload3();
	}
}
