/*
 * Close-button listener for the store item dialog that only dismisses it.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

final class StoreCloseListener implements View.OnClickListener {
	final StoreItemDialog dialog;

	StoreCloseListener(StoreItemDialog d) {
		dialog = d;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
