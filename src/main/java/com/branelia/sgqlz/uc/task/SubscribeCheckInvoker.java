/*
 * Fetches an integer flag for GameContext.subscribeCheckKey in the background and, when it equals
 * 1, shows a tip dialog with text from the dictionary table. Any exception from the fetch is
 * caught and ignored, leaving checkResult at 0, so no dialog appears.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.net.HttpClient2;
import com.branelia.sgqlz.uc.ui.dialog.TipDialog;

public final class SubscribeCheckInvoker extends AsyncInvoker {

	private int checkResult;

	@Override
	protected final String getLoadingText() {
		return "";
	}

	@Override
	protected final String getFailText() {
		return "";
	}

	@Override
	protected final void loadInBackground() {
		try {
			HttpClient2.getInstance();
			this.checkResult = HttpClient2.fetchIntWithStamp(
					GameContext.subscribeCheckKey);
		} catch (Exception e) {

		}
	}

	@Override
	protected final void onSuccess() {
		boolean needShow = this.checkResult == 1 ? true : false;
		if (needShow) {
			new TipDialog(CacheManager.dictTable.getDescription(1001, 6), "", null).show();
		}

	}

	
}
