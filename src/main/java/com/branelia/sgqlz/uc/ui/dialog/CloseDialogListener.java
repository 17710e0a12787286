/*
 * Click listener for the close button that dismisses the dialog held by its OpenAllBoxDialog
 * owner.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

final class CloseDialogListener implements View.OnClickListener {
		final OpenAllBoxDialog dialog;
		CloseDialogListener(OpenAllBoxDialog owner) {
			this.dialog = owner;
		}

		@Override
		public final void onClick(View v) {
			dialog.dialog.dismiss();
		}
	}
