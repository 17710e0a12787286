/*
 * Click listener that dismisses the option dialog and then schedules an install through
 * ApkUpdater.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.image.ApkUpdater;

final class LogoutClickListener implements View.OnClickListener {
	final OptionDialog dialog;
	LogoutClickListener(OptionDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		ApkUpdater.scheduleInstall();
	}
}
