/*
 * Callback that starts a new sale of the owner dialog's current item, passing the stored position
 * as RetryTask's count argument.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.image.Callback;

final class RetryCallback implements Callback {
	final SellDialog owner;
	private final int position;

	RetryCallback(SellDialog owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final void onComplete() {
		new RetryTask(owner, owner.item, position).start2();
	}
}
