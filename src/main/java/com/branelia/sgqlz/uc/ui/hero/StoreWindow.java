/*
 * Shows the items the lord holds as a grid taken straight from SessionData.itemSet. Each refresh
 * puts that list into the adapter and updates the empty state, so getEmptyText shows when the
 * warehouse is empty.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.StoreGridAdapter;
import com.branelia.sgqlz.uc.widget.ListFrame;

/**
 * The warehouse (仓库): the items the lord holds, with their counts. Tapping an item opens its
 * dialog, to use, open all or sell it.
 */
public final class StoreWindow extends ListFrame {

	@Override
	protected final BaseListAdapter createAdapter() {
		return new StoreGridAdapter();
	}

	@Override
	protected final void initView() {
		super.setTitle("仓库");
	}

	@Override
	public final void refresh() {
		// The list is set without a clear first, unlike the shop and gem pages.
		adapter.setItems(SessionData.itemSet.getItems());
		adapter.notifyDataSetChanged();
		updateEmptyState();
		super.refresh();
	}

	@Override
	protected final String getEmptyText() {
		return "仓库里还没有物品";
	}
}
