/*
 * Click listener that builds a new GuideDialog and lays it out on every click, whatever view was
 * clicked.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.ui.dialog.GuideDialog;

final class OpenDialogClickListener implements View.OnClickListener {
	final ArenaDetailPage owner;

	OpenDialogClickListener(ArenaDetailPage paramPage) {
		owner = paramPage;
	}

	@Override
	public final void onClick(View paramView) {
		new GuideDialog().onLayout();
	}
}
