/*
 * Shows a RetryDialog wired to the listener of the DownloadTask's ApkUpdater.
 */
package com.branelia.sgqlz.uc.image;

import com.branelia.sgqlz.uc.ui.dialog.RetryDialog;

final class ShowRetryDialogTask implements Runnable {

	final DownloadTask task;

	ShowRetryDialogTask(DownloadTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		new RetryDialog(task.updater.listener).show();
	}
}
