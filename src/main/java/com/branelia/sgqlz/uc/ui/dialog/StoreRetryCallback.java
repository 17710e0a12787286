/*
 * Callback for the alert raised on the open path. When the player accepts, it starts a BuyRequest
 * with the dialog's goods, count and multiBuy values as they are at that moment.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.Callback;

final class StoreRetryCallback implements Callback {
	final StoreItemDialog dialog;
	
	StoreRetryCallback(StoreItemDialog d) {
		dialog = d;
	}

	@Override
	public final void onComplete() {
		new BuyRequest(dialog, dialog.goods, SessionData.user.toProto(),
				dialog.count, dialog.multiBuy).start2();
	}
}
