/*
 * Asks the input method service from the amount field's own context to show the keyboard for the
 * recruit dialog's amountEdit, with flags 0.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class ShowSoftInputRunnable implements Runnable {
	final RecruitDialog owner;

	ShowSoftInputRunnable(RecruitDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
	    ((InputMethodManager) owner.amountEdit.getContext().getSystemService(
	            Context.INPUT_METHOD_SERVICE)).showSoftInput(owner.amountEdit,
	            0);
	}
}
