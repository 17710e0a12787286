/*
 * Reports download progress as an integer percent: 512 of 2048 gives 512*100/2048 = 25.
 */
package com.branelia.sgqlz.uc.image;

final class ProgressTask implements Runnable {

	final DownloadTask task;

	ProgressTask(DownloadTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		int percent = task.downloaded * 100 / task.total;
		task.updater.listener.onProgress(percent);
	}
}
