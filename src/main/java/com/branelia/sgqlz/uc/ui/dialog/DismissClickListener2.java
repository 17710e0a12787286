/*
 * Closes the sell dialog's underlying dialog on any click, with no callback or other step.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

final class DismissClickListener2 implements View.OnClickListener {
	final SellDialog owner;

	DismissClickListener2(SellDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		owner.dialog.dismiss();
	}
}
