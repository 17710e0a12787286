/*
 * Runnable posted by LazyDataTable when a load fails; when run, it shows the failure message in a
 * cancelable dialog with an empty title.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.core.GameContext;

final class ErrorLogTask implements Runnable {
	final LazyDataTable owner;
	private final String message;

	ErrorLogTask(LazyDataTable lazyDataTable, String str) {
		this.owner = lazyDataTable;
		this.message = str;
	}

	@Override
	public final void run() {
		GameContext.getInstance().showAskCancelable("", this.message, null, false);
	}
}
