/*
 * Click handler for a CustomAlertDialog's confirm button: it closes the dialog and only then
 * invokes the caller's Callback, which is only created with a non-null one.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.image.Callback;

final class CustomAlertConfirmListener implements android.view.View.OnClickListener {
		final CustomAlertDialog dialog;
		private final Callback listener;

		CustomAlertConfirmListener(CustomAlertDialog dialog, Callback listener) {
			this.dialog = dialog;
			this.listener = listener;
		}

		@Override
		public final void onClick(View v) {
			dialog.dismiss();
			listener.onComplete();
		}
	}
