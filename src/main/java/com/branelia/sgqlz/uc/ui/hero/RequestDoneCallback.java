/*
 * Reloads the chat window's requests once the confirmation task reports completion, reaching the
 * window through its listener.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.image.Callback;

final class RequestDoneCallback implements Callback {
	final RequestClickListener owner;

	RequestDoneCallback(RequestClickListener listener) {
		this.owner = listener;
	}

	@Override
	public final void onComplete() {
		this.owner.page.reloadRequests();
	}
}
