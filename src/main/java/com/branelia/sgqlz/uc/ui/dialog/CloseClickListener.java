/*
 * Click handler that calls the owner dialog's onCancel hook before closing it.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final BaseDialog owner;

	CloseClickListener(BaseDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		this.owner.onCancel();
		this.owner.close();
	}
}
