/*
 * Click listener that dismisses the award dialog it was built with, whatever view was clicked.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

final class AwardClickListener implements View.OnClickListener{
	
	final AwardDialog dialog;
	
	AwardClickListener(AwardDialog d) {
		dialog = d;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
