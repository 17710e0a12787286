/*
 * Confirm-button listener that dismisses the dialog before running its confirm handler, so the
 * handler runs with the dialog already closed.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

final class ConfirmClickListener2 implements View.OnClickListener {
	final ConfirmDialog2 dialog;

	ConfirmClickListener2(ConfirmDialog2 dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		dialog.handleConfirm();
	}
}
