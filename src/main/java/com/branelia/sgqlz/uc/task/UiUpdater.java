/*
 * Calls onSuccess, or handleError when an error was set, and logs any exception either throws. It
 * calls hideProgress after that in both cases.
 */
package com.branelia.sgqlz.uc.task;

import android.util.Log;

import com.branelia.sgqlz.uc.error.GameException;

final class UiUpdater implements Runnable {

	final AsyncInvoker invoker;

	protected GameException error;

	UiUpdater(AsyncInvoker invoker) {
		this.invoker = invoker;
		this.error = null;
	}

	/**
	 * Returns this so the call can be chained inside post.
	 */
	public final Runnable setError(GameException error) {
		this.error = error;
		return this;
	}

	public final void run() {
		try {
			if (error == null) {
				invoker.onSuccess();
			} else {
				invoker.handleError(error);
			}
		} catch (Exception e) {
			Log.e("Exception", "Exception occur when update UI", e);
		}

		invoker.hideProgress();
	}
}
