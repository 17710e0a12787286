/*
 * Handles the apply button of a guild row: when the session user's combined flags lack flag 61 it
 * starts a GuildJoinTask for the entry at once, and otherwise it opens a GuildJoinConfirmDialog
 * for the entry instead.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.GuildEntry;
import com.branelia.sgqlz.uc.model.LevelCache;
import com.branelia.sgqlz.uc.ui.dialog.GuildJoinConfirmDialog;
import com.branelia.sgqlz.uc.util.TextUtil;

final class GuildApplyListener implements View.OnClickListener {

	private final GuildEntry entry;
	final GuildListAdapter adapter;

	GuildApplyListener(GuildListAdapter adapter, GuildEntry entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	@Override
	public void onClick(View v) {
		LevelCache user = SessionData.user;
		if (!TextUtil.hasFlag(user.getCombinedFlags(), 61)) {
			GuildJoinTask task = new GuildJoinTask(entry);
			task.start2();
		} else {
			GuildJoinConfirmDialog linDialog = new GuildJoinConfirmDialog(entry);
			linDialog.onLayout();
		}

	}

}
