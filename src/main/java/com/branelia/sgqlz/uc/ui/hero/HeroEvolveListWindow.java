/*
 * Lists the player's generals for evolving, sorted by their natural order. Each refresh reloads
 * the list from the session's hero set and switches to the empty text when the player has none. A
 * static pending action can be stored for the list to run later.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.HeroEvolveAdapter;
import com.branelia.sgqlz.uc.widget.ListFrame;

import java.util.Collections;
import java.util.List;

/**
 * The generals that can be evolved; a row opens the evolve panel of that general.
 */
public class HeroEvolveListWindow extends ListFrame {
	/**
	 * Work to run once the list draws its first row.
	 */
	public interface PendingAction {
		void perform();
	}

	/**
	 * Static, so it is shared by every instance and stays set until something clears it.
	 */
	public static PendingAction pendingAction = null;

	@Override
	protected final BaseListAdapter createAdapter() {
		return new HeroEvolveAdapter();
	}

	@Override
	protected void initView() {
		super.setTitle("将领进化");
	}

	@Override
	public void refresh() {
		// The base refresh runs first, and the rows are then replaced with a freshly sorted copy
		// of the session's heroes.
		super.refresh();
		List heroes = SessionData.heroes.getHeroList();
		// Army2 must be Comparable for this sort; it uses the class's own ordering.
		Collections.sort(heroes);
		adapter.setItems(heroes);
		adapter.notifyDataSetChanged();
		updateEmptyState();
	}

	@Override
	protected final String getEmptyText() {
		return "您的府衙中一名将领都没有<br><br>快去[红楼]中招募将领吧";
	}
}
