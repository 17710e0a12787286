/*
 * Confirm-button handler for DeleteBlackListDialog that starts a DeleteBlackListTask for the
 * dialog's user; the task closes the dialog on success.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

final class DeleteBlackListClickListener implements View.OnClickListener {
	final DeleteBlackListDialog dialog;

	DeleteBlackListClickListener(DeleteBlackListDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		new DeleteBlackListTask(dialog, dialog.user).start2();
	}
}
