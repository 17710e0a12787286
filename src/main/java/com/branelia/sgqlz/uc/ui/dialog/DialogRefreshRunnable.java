/*
 * Self-reposting loop that calls the owner's four refresh hooks in a fixed order, then posts
 * itself again on the content view.
 */
package com.branelia.sgqlz.uc.ui.dialog;

/**
 * Runs the refresh hooks of a showing dialog every refreshDelay milliseconds, until it is
 * dismissed.
 */
final class DialogRefreshRunnable implements Runnable {
	final BaseDialog owner;

	DialogRefreshRunnable(BaseDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// A dismiss, or setting refreshDelay to 0, ends the loop at its next run.
		if (!owner.showing || owner.refreshDelay <= 0)
			return;
		owner.onTick();
		owner.refreshInfo();
		owner.refreshState();
		owner.updateLimitViews();
		owner.content.postDelayed(this, owner.refreshDelay);
	}
}
