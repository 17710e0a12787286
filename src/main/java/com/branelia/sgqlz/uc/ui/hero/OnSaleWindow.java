/*
 * Shows the shop as a grid of goods, rebuilt on every refresh. refresh writes the lord's currency
 * into the top text and gathers the available goods of categories 1, 2 and 3 in that order. It
 * then puts them into the adapter from createAdapter and updates the empty state, so getEmptyText
 * shows when the grid is empty.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.ShopGridAdapter;
import com.branelia.sgqlz.uc.widget.ListFrame;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop (商城): the goods on sale to this lord, props, fragments and hero souls, with their
 * discounts. Tapping a good opens its buy dialog.
 */
public final class OnSaleWindow extends ListFrame {

	public final void launch() {
		open();
	}

	@Override
	protected final BaseListAdapter createAdapter() {
		return new ShopGridAdapter();
	}

	@Override
	protected final void initView() {
		super.setTitle("商城");
	}

	@Override
	public final void refresh() {
		setTopText("#rmb#" + SessionData.user.getCurrency());
		List goods = new ArrayList();
		// Goods of category 1 come first, then 2, then 3; a category with nothing available adds
		// no rows.
		for (byte category = 1; category <= 3; category++)
			goods.addAll(CacheManager.shopList.getAvailable(category));
		// The adapter is cleared before the new list is set, so goods from an earlier refresh do
		// not stay in the grid.
		adapter.clear();
		adapter.setItems(goods);
		adapter.notifyDataSetChanged();
		// Runs after the new goods are set, so the empty text reflects this refresh's list.
		updateEmptyState();
		super.refresh();
	}

	@Override
	protected final String getEmptyText() {
		return "暂时没有出售的商品";
	}
}
