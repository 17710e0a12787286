/*
 * Runs the stored callback, if there is one, when the award dialog is cancelled, then removes
 * itself as the dialog's cancel listener.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.content.DialogInterface;

import com.branelia.sgqlz.uc.image.Callback;

final class AwardCancelListener implements DialogInterface.OnCancelListener {
	Callback callback;

	final AwardDialog dialog;

	public AwardCancelListener(AwardDialog d, Callback callback) {
		dialog = d;
		this.callback = callback;
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		if (callback != null)
			callback.onComplete();
		dialog.dialog.setOnCancelListener(null);
	}
}
