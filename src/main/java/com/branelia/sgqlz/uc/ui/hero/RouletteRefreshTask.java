/*
 * Background task that downloads the images of every roulette prize into the game image directory
 * before the roulette page opens.
 */
package com.branelia.sgqlz.uc.ui.hero;

import java.util.Iterator;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.image.ImageLoader;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.model.TaskState;

final class RouletteRefreshTask extends AsyncInvoker {
	final RoulettePage owner;

	private RouletteRefreshTask(RoulettePage paramRoulettePage) {
		this.owner = paramRoulettePage;
	}

	/**
	 * The marker byte is not stored. This constructor only delegates to the private one.
	 */
	RouletteRefreshTask(RoulettePage paramRoulettePage, byte marker) {
		this(paramRoulettePage);
	}

	@Override
	protected final String getLoadingText() {
		return "";
	}

	@Override
	protected final String getFailText() {
		return "";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		// Walks every row of propRouletteV1Table across all layers, treating each as a TaskState
		// whose desc names the image to download.
		for (Iterator localIterator = CacheManager.propRouletteV1Table.getAll()
				.iterator(); localIterator.hasNext();) {
			TaskState localTaskState = (TaskState) localIterator.next();
			ImageLoader.getInstance().ensureDownloaded(
					localTaskState.getDesc(), GameContext.imageDir);
		}
	}

	@Override
	protected final void onSuccess() {
		// Opens the page only after the download loop has finished.
		this.owner.open();
	}
}
