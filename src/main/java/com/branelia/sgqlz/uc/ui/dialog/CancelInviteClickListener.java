/*
 * Starts a CancelInviteTask for the dialog's current invite on click; the task, not this listener,
 * dismisses the dialog.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

final class CancelInviteClickListener implements View.OnClickListener {
	final GuildInviteItemDialog dialog;
	
	CancelInviteClickListener(GuildInviteItemDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		new CancelInviteTask(dialog, dialog.invite).start2();
	}
}
