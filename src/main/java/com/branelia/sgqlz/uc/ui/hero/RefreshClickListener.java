/*
 * Click handler that refreshes the search panel's list frame, whatever view was clicked.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
	
	final SearchPanel owner;

	RefreshClickListener(final SearchPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.listFrame.refresh();
	}
}
