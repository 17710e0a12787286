/*
 * Click listener that closes the option dialog first and then reports the back action to that
 * dialog's listener.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final OptionDialog dialog;
	
	BackClickListener(OptionDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		dialog.listener.onBack();
	}
}
