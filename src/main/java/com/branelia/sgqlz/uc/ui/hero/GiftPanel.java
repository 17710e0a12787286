/*
 * Lists the player's generals from SessionData.getRankedEntries, sorted by ItemSortComparator,
 * with an empty-state hint when there are none. refreshView refreshes in place while the panel is
 * shown, and otherwise shows it.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.HeroListAdapter;
import com.branelia.sgqlz.uc.widget.ListFrame;

import java.util.Collections;
import java.util.List;

/**
 * The player's generals (将领), those that can be gifted, upgraded or sent to support first. A
 * row opens the general's detail page.
 */
public final class GiftPanel extends ListFrame {
	/** Set when the tutorial opens the panel. */
	public boolean fromGuide = false;

	@Override
	protected final BaseListAdapter createAdapter() {
		return new HeroListAdapter();
	}

	@Override
	protected final void initView() {
		super.setTitle("将领");
	}

	@Override
	public final void refresh() {
		super.refresh();
		List heroes = SessionData.getRankedEntries();
		// The entries are sorted before the adapter gets them, and updateEmptyState runs only
		// after the adapter holds the new items.
		Collections.sort(heroes, new ItemSortComparator(this));
		adapter.setItems(heroes);
		adapter.notifyDataSetChanged();
		updateEmptyState();
	}

	/**
	 * Shows the panel once the generals are refreshed.
	 */
	final void refreshView() {
		if (isShown()) {
			refresh();
		} else {
			show();
		}
	}

	@Override
	protected final String getEmptyText() {
		return "您的府衙中一名将领都没有<br><br>快去[红楼]中招募将领吧";
	}
}
