/*
 * Posted by RouletteDetailDialog.show after a delay. It selects the number field's text, focuses
 * the field and asks the input method to show the soft keyboard for it.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class FocusInputRunnable implements Runnable {
	final RouletteDetailDialog dialog;

	FocusInputRunnable(RouletteDetailDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		// Selecting everything first lets typing replace the prefilled count.
		dialog.numInput.selectAll();
		dialog.numInput.requestFocus();
		((InputMethodManager) dialog.numInput.getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE)).showSoftInput(
				dialog.numInput, 0);
	}
}
