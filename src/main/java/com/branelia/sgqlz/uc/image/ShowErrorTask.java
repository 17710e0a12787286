/*
 * Shows a dialog that reports a failed update, built from update_error_msg with
 * ApkUpdater.siteName appended.
 */
package com.branelia.sgqlz.uc.image;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.dialog.MessageDialog;

final class ShowErrorTask implements Runnable {

	final DownloadTask task;

	ShowErrorTask(DownloadTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		String msg = GameContext.getHost().getResources().getString(
				R.string.update_error_msg)
				+ ApkUpdater.siteName;
		new MessageDialog(msg).show();
	}
}
