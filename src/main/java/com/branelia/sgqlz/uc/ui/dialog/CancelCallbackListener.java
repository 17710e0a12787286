/*
 * Runs an optional callback when the shop dialog is cancelled. It then removes itself as that
 * dialog's cancel listener, so a later cancel does not run the callback again.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.content.DialogInterface;

import com.branelia.sgqlz.uc.image.Callback;

final class CancelCallbackListener implements DialogInterface.OnCancelListener {
	Callback callback;
	final ShopDialog dialog;

	public CancelCallbackListener(ShopDialog dialog, Callback callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public final void onCancel(DialogInterface dialogInterface) {
		if (this.callback != null)
			this.callback.onComplete();
		this.dialog.dialog.setOnCancelListener(null);
	}
}
