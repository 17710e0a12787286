/*
 * Shows one honour ranking. A subclass supplies the title, the rank type, the adapter and the
 * reward text. initView adds a header and starts RankLoadTask. That task fetches the first
 * PAGE_SIZE entries of the ranking in the background and pairs each with the cached reward for its
 * place. On success it fills the list and hands the whole reply to fillRewardText.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.HonorRankEntry;
import com.branelia.sgqlz.uc.message2.HonorRankType;
import com.branelia.sgqlz.uc.message2.ItemListReply;
import com.branelia.sgqlz.uc.model.ContextHolder;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.widget.ListFrame;

import java.util.ArrayList;
import java.util.List;

/**
 * One honour ranking: the leading entries with the reward each place gets, and under the title
 * the player's own standing.
 */
public abstract class HonorRankPage extends ListFrame {
	/**
	 * Only this many leading entries are requested, starting at 0; there is no paging beyond them.
	 */
	private static final int PAGE_SIZE = 20;

	/**
	 * Set by the background load, and read only in onSuccess after the load has finished.
	 */
	private ItemListReply reply;

	protected abstract void fillRewardText(ItemListReply rewardMsg);

	protected abstract BaseListAdapter createContentPage();

	protected abstract String getTitle();

	protected abstract HonorRankType getRankType();

	protected abstract String getTitleSuffix();

	@Override
	protected final BaseListAdapter createAdapter() {
		return createContentPage();
	}

	@Override
	protected final void initView() {
		super.setTitle(getTitle() + getTitleSuffix());
		View header = setHeaderLayout(R.layout.gradient_msg);
		// The header text view is given the id reward_spec, so subclass code can find it by that
		// id.
		header.findViewById(R.id.gradientMsg).setId(R.id.reward_spec);
		new RankLoadTask().start2();
	}

	/**
	 * Names the reward of the first place.
	 */
	protected final void appendRewardDesc(StringBuilder sb) {
		// Uses place 1 of this ranking's type; when the table has no such row, nothing is
		// appended.
		SkillProperty first = CacheManager.honorRankTable.findRank(getRankType().code, 1);
		if (first != null) {
			sb.append("第一名奖励").append(first.getLabel());
		}
	}

	private final class RankLoadTask extends AsyncInvoker {
		/**
		 * Built on the background thread and handed to the adapter only on success, so a failed
		 * load leaves the list untouched.
		 */
		private final List entries = new ArrayList();

		@Override
		protected final String getLoadingText() {
			return "加载排行";
		}

		@Override
		protected final String getFailText() {
			return "加载排行失败";
		}

		@Override
		protected final void loadInBackground() throws GameException {
			PageData page = new PageData();
			page.setStart(0);
			page.setPageSize(PAGE_SIZE);
			// The third argument is passed as 0.
			reply = ServerApi.getInstance().requestTradeOffer(getRankType(), page, 0);
			List items = reply.getItems();
			// A null item list yields an empty ranking, not an error.
			for (int i = 0; items != null && i < items.size(); i++) {
				ContextHolder holder = new ContextHolder();
				holder.setAccount((HonorRankEntry) items.get(i));
				// Places are 1-based, so the item at index 2 gets the reward of place 3; places
				// with no table row get null.
				holder.setExtra(CacheManager.honorRankTable.findRank(getRankType().code, i + 1));
				entries.add(holder);
			}
		}

		@Override
		protected final void onSuccess() {
			adapter.setItems(entries);
			adapter.notifyDataSetChanged();
			updateEmptyState();
			fillRewardText(reply);
		}
	}
}
