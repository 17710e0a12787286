/*
 * Calls refresh on every Army2 in SessionData's ranked entries in the background, then asks the
 * owning GiftPanel to redraw. Both texts return null.
 */
package com.branelia.sgqlz.uc.ui.hero;

import java.util.List;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.model.Army2;

// ItemRefreshTask -> GiftPanel
final class ItemRefreshTask extends AsyncInvoker {
	ItemRefreshTask(GiftPanel owner) {
		super();
		this.owner = owner;
	}

	@Override
	protected final String getFailText() {
		return null;
	}

	@Override
	protected final String getLoadingText() {
		return null;
	}

	@Override
	protected final void loadInBackground() {
		// The unchecked cast assumes that every ranked entry is an Army2.
		for (Army2 army : (List<Army2>) SessionData.getRankedEntries())
			army.refresh();
	}

	@Override
	protected final void onSuccess() {
		owner.refreshView();
	}

	final GiftPanel owner;
}
