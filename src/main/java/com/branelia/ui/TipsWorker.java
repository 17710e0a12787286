/*
 * Shows one tip in the owner's tipsView and reposts owner.tipsWorker to run again after 10
 * seconds. On the first run, while storage is not initialized, it loads the tip at tipIndex;
 * otherwise it picks a random tip, falling back to a string resource when the tip is empty.
 */
package com.branelia.ui;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

final class TipsWorker implements Runnable {

	final TipsPanel owner;
	private int tipIndex = 999;
	private boolean firstRun = true;
	private TipsWorker(TipsPanel tipsPanel) {
		this.owner = tipsPanel;
	}
	TipsWorker(TipsPanel tipsPanel, byte unused) {
		this(tipsPanel);
	}
	public final void run() {
		String tip;
		if (firstRun && !GameContext.getInstance().getStorage().isInitialized()) {
			tip = CacheManager.tipTable.loadFile(tipIndex);
			// firstRun is cleared only on this path, so if storage is initialized on the first run
			// the flag stays set and is checked again on later runs.
			firstRun = false;
		} else {
			tip = CacheManager.tipTable.pickRandomTip();
		}

		if (TextUtil.isEmpty(tip)) {
			tip = GameContext.getInstance().getString(R.string.Home_TipsWorker_run_1);
		}
		ViewUtil.setRichTextByName(owner.tipsView, tip);
		owner.handler.postDelayed(owner.tipsWorker, 1000 * 10);
	}
}
