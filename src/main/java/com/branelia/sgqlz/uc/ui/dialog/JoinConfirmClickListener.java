/*
 * Confirms a guild join: closes the confirmation dialog, then starts a GuildJoinTask with the
 * dialog's request.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.ui.adapter.GuildJoinTask;

final class JoinConfirmClickListener implements View.OnClickListener {
	final GuildJoinConfirmDialog dialog;

	JoinConfirmClickListener(GuildJoinConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		new GuildJoinTask(dialog.request).start2();
	}
}
