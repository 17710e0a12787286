/*
 * Click handler that asks the owning ActionPage's controller to show its pending dialog.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

final class ActionButtonListener implements View.OnClickListener {
	final ActionPage owner;

	ActionButtonListener(ActionPage page) {
		this.owner = page;
	}

	@Override
	public final void onClick(View paramView) {
		this.owner.controller.showPendingDialog();
	}
}
