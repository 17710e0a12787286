/*
 * Callback run after the player accepts a priced purchase. It starts a BuyRequest for the dialog's
 * goods with the current user, the accepted count and the dialog's multiBuy flag.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.Callback;

final class StoreBuyCallback implements Callback {
	final StoreItemDialog dialog;
	private final int count;
	
	StoreBuyCallback(StoreItemDialog d, int count) {
		this.dialog = d;
		this.count = count;
	}

	@Override
	public final void onComplete() {
		new BuyRequest(dialog, dialog.goods,
				SessionData.user.toProto(), count, dialog.multiBuy).start2();
	}
}
