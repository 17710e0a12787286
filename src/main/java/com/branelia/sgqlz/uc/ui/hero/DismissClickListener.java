/*
 * Click handler that dismisses its owning options panel, ignoring which view was clicked.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	
	/**
	 * Panel closed on every click; set once by the constructor.
	 */
	final OptionsPanel owner;

	DismissClickListener(final OptionsPanel owner) {
		this.owner = owner;
	}

	/**
	 * Dismisses the options panel on click.
	 */
	@Override
	public final void onClick(View v) {
		owner.dismiss();
	}
}
