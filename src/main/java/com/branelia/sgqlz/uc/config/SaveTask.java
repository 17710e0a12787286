/*
 * Runs PlunderedInfos.save off the calling thread through SilentInvoker, with nothing to do on
 * success.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.task.SilentInvoker;

final class SaveTask extends SilentInvoker {
	final PlunderedInfos store;

	SaveTask(PlunderedInfos store) {
		this.store = store;
	}

	@Override
	protected final void loadInBackground() {
		store.save();
	}

	@Override
	protected final void onSuccess() {
	}
}
