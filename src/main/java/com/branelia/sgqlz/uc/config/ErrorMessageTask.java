/*
 * Runnable posted by LazyLoadTable.ensureLoaded on a failed load; it shows the exception message
 * in a cancelable dialog with an empty title.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.core.GameContext;

final class ErrorMessageTask implements Runnable {
	final LazyLoadTable owner;
	private final String message;

	ErrorMessageTask(LazyLoadTable lazyLoadTable, String str) {
		this.owner = lazyLoadTable;
		this.message = str;
	}

	@Override
	public final void run() {
		GameContext.getInstance().showAskCancelable("", this.message, null, false);
	}
}
