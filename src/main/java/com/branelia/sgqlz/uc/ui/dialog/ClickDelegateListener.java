/*
 * Forwards any click on its view to the sell dialog's confirmSell, whichever view was clicked.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

final class ClickDelegateListener implements View.OnClickListener {
	final SellDialog owner;

	ClickDelegateListener(SellDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		owner.confirmSell();
	}
}
