/*
 * Runs when the dialog is dismissed. It clears the dismissing and showing flags first, so the
 * afterDismiss hook sees a closed dialog, and it redisplays the inflater's current panel if one
 * exists and reports itself shown.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.content.DialogInterface;

import com.branelia.sgqlz.uc.ui.hero.BasePanel;

final class DialogDismissListener implements DialogInterface.OnDismissListener {
	final BaseDialog owner;

	DialogDismissListener(BaseDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		this.owner.dismissing = false;
		this.owner.showing = false;
		BasePanel panel = this.owner.viewInflater.getCurrentPanel();
		if(panel != null && panel.isShown()) {
			panel.show();
		}

		this.owner.afterDismiss();
	}
}
