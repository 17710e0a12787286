/*
 * Runnable that carries one progress value and, when run, hands it to the tips panel's
 * setProgress.
 */
package com.branelia.sgqlz.uc.host;

import com.branelia.ui.TipsPanel;

/**
 * 在界面线程上更新载入进度
 */
final class ProgressTask implements Runnable {
	final TipsPanel panel;
	final int progress;

	ProgressTask(TipsPanel panel, int progress) {
		this.panel = panel;
		this.progress = progress;
	}

	@Override
	public final void run() {
		panel.setProgress(progress);
	}
}
