/*
 * Keeps its dialog and, on click, dismisses it before calling onConfirm, so onConfirm always runs
 * with the dialog already dismissed.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

/**
 * The button of a guide dialog: closes it, then runs its confirm action.
 */
final class TipConfirmListener implements View.OnClickListener {
	final GuideTipDialog owner;

	TipConfirmListener(GuideTipDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.dismiss();
		owner.onConfirm();
	}
}
