/*
 * A loading dialog whose view is inflated once in the constructor and set as content on each
 * onLayout; hide does nothing but dismiss.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;

/**
 * A loading dialog that cannot be cancelled; hide closes it.
 */
public final class ProgressDialog extends BaseDialog {
	private View view;

	public ProgressDialog() {
		super(false);
		view = game.getViewAt(R.layout.loading);
	}

	@Override
	public final void onLayout() {
		super.setContent(view);
	}

	public final void hide() {
		dismiss();
	}
}
