/*
 * Lists the player's generals for splitting, ordered by GeneralRankComparator, and adds a "分解"
 * button whose listener acts on the rows ticked in the adapter.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.ui.adapter.AbandonHeroAdapter;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.widget.ListFrame;

import java.util.Collections;
import java.util.List;

/**
 * Decomposes unwanted generals: the player ticks them in the list, strongest first, and splits
 * the ticked ones.
 */
public final class HeroSplitPage extends ListFrame {

	@Override
	protected final BaseListAdapter createAdapter() {
		return new AbandonHeroAdapter();
	}

	@Override
	protected final byte getBottomType() {
		return 1;
	}

	@Override
	protected final void initView() {
		super.setTitle("将领分解");
		// The listener is given this page so it can read the ticked rows when the button is
		// clicked.
		addButton("分解", new SplitSelectedClickListener(this));
	}

	@Override
	public final void refresh() {
		super.refresh();
		List heroes = SessionData.heroes.getHeroList();
		// The comparator receives this page. The sort runs on every refresh, so the order follows
		// the current hero stats.
		Collections.sort(heroes, new GeneralRankComparator(this));
		adapter.setItems(heroes);
		adapter.notifyDataSetChanged();
		updateEmptyState();
	}
}
