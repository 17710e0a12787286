/*
 * Click listener that dismisses its owning ConfirmDialog, whichever view was clicked.
 */
package com.branelia.sgqlz.uc.widget;

import android.view.View;

final class DialogClickListener implements View.OnClickListener {
	final ConfirmDialog owner;
	
	DialogClickListener(ConfirmDialog owner){this.owner = owner;}
	@Override
	public final void onClick(View v) {
		owner.dismiss();
	}
}
