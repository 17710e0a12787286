/*
 * Callback that dismisses the ResultDialog it was built with when onComplete fires; ResultDialog
 * hands one to its PopupDialog.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.image.Callback;

final class AlertCommonDismissListener implements Callback {
	final ResultDialog dialog;

	AlertCommonDismissListener(ResultDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onComplete() {
		dialog.dismiss();
	}
}
