/*
 * Fills the owner VulnerableStateDialog's target from the user cache in the background, looking it
 * up by the dialog's cost value, then calls refreshContent on success. refreshContent reads the
 * target's name and id, so it has to run after this load.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

final class LoadLossInfoTask extends AsyncInvoker {
	final VulnerableStateDialog owner;

	private LoadLossInfoTask(VulnerableStateDialog owner) {
		this.owner = owner;
	}

	LoadLossInfoTask(VulnerableStateDialog owner, byte marker) {
		this(owner);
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
		this.owner.target = CacheManager.userCache.fetchUser(this.owner.cost);
	}

	@Override
	protected final void onSuccess() {
		this.owner.refreshContent();
	}
}
