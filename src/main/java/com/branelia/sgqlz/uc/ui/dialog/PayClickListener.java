/*
 * Click listener that closes the web dialog and starts an ApkUpdater download, using the dialog's
 * own URL when set and the main screen's URL otherwise.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.image.ApkUpdater;

final class PayClickListener implements View.OnClickListener {
	final WebDialog dialog;

	PayClickListener(WebDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (dialog.url != null) {
			new ApkUpdater(dialog.url).download();
		} else {
			new ApkUpdater(dialog.ViewInflater.getMainScreen()
					.getUrl()).download();
			// Only the fallback path also goes back a screen; a download from the dialog's own URL
			// leaves the view where it is.
			dialog.ViewInflater.goBack();
		}
	}
}
