/*
 * Click listener that closes an arena detail page by dismissing it through its viewInflater.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

final class DetailCloseClickListener implements View.OnClickListener {
	final ArenaDetailPage owner;

	DetailCloseClickListener(ArenaDetailPage paramPage) {
		owner = paramPage;
	}

	@Override
	public final void onClick(View paramView) {
		owner.viewInflater.dismiss();
	}
}
