/*
 * Shows the dialog at once when shouldDelay returns false. Otherwise it calls onDelay and reposts
 * the dialog's delayedShow on the anchor view after delayMillis, so the check repeats until it
 * passes.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

final class DelayedShowRunnable implements Runnable {
	final BaseDialog owner;
	private View anchor;

	public DelayedShowRunnable(BaseDialog owner, View anchor) {
		this.owner = owner;
		this.anchor = anchor;
	}

	@Override
	public final void run() {
		if(!this.owner.shouldDelay()) {
			BaseDialog.showDialogNow(this.owner);
		} else {
			this.owner.onDelay();
			this.anchor.postDelayed(this.owner.delayedShow, this.owner.delayMillis);
		}

	}
}
