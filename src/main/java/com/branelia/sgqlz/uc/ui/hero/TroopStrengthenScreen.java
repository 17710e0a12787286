/*
 * loadPage fetches the whole ranking from the home data in one call, stores it in rankSource and
 * returns a copy as a single page. refresh rebuilds the adapter from rankSource, so any change to
 * that list shows without a new request. onItemPicked finds the lord's own entry and refuses a tap
 * on it. Any other tap starts a ChallengeRankInvoker with the adapter's items, rankSource, both
 * ids and the target's level.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.Group2;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.task.ChallengeRankInvoker;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.guide.AdventureHintGuideStep;
import com.branelia.sgqlz.uc.ui.guide.GuideManager;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.widget.PagedListFrame;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The peak battlefield (巅峰战场): the ranking of the lords around this lord's place. Tapping a
 * lord challenges him for his place.
 */
public final class TroopStrengthenScreen extends PagedListFrame {
	/** The ranking as the server sent it; a challenge refreshes it in place. */
	final List rankSource = new ArrayList();

	@Override
	protected final BaseListAdapter createAdapter() {
		return new ArenaRankAdapter();
	}

	@Override
	protected final void initView() {
		super.setTitle("巅峰战场");
		setLeftButton("日志", new OpenArenaLogClickListener());
		setRightButton("规则", new RuleHelpClickListener(this));
		// The first load starts as soon as the view is built.
		reload();
	}

	@Override
	public void onShow() {
		super.onShow();
		// The arena guide starts when no other guide runs and tutorial 10 (its last step) is not done.
		if (!GuideManager.isGuideWindowShown() && !TextUtil.checkBit(SessionData.user.getCombinedFlags(), 10))
			new AdventureHintGuideStep().postHide();
	}

	@Override
	public final void refresh() {
		// A challenge may have changed the ranking: it is shown again from rankSource.
		if (adapter != null && pageData != null) {
			adapter.clear();
			// A copy, so the adapter's list and rankSource stay separate lists.
			adapter.setItems(new ArrayList(rankSource));
		}
		super.refresh();
	}

	@Override
	public final void loadPage(PageData query) throws GameException {
		List ranks = ServerApi.getInstance().loadHomeData(false).getRankList();
		// Cleared then filled, so a reload replaces the ranking instead of appending to it.
		rankSource.clear();
		rankSource.addAll(ranks);
		query.setResult(new ArrayList(ranks));
		// The total equals the list size, so the whole ranking is one page.
		query.setTotal(ranks.size());
	}

	/**
	 * The lord's own place in the ranking, or null while he has none.
	 */
	private Group2 findOwn() {
		for (Iterator it = rankSource.iterator(); it.hasNext();) {
			Group2 entry = (Group2) it.next();
			// Entries without an owner are skipped; the owner id is compared as an int with the
			// user id.
			if (entry.getOwner() != null
					&& entry.getOwner().getId().intValue() == SessionData.user.getUserId())
				return entry;
		}
		return null;
	}

	@Override
	public final void onItemPicked(Object item) {
		Group2 target = (Group2) item;
		Group2 own = findOwn();
		// == compares objects. The lists built in loadPage and refresh are shallow copies that
		// hold the same Group2 objects as rankSource.
		if (own == target) {
			host.showToast("不能挑战自己");
			return;
		}
		// A lord with no place sends 0 as his own id.
		new ChallengeRankInvoker(adapter.getItems(), rankSource, own == null ? 0 : own.getId(),
				target.getId(), target.getLevel()).start2();
	}
}
