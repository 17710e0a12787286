/*
 * Lists the blood battle ranking in a ListFrame. Opening the page starts RankLoadTask, which asks
 * the server for the first page of ranks in the background and, on success, hands that list to the
 * adapter.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.BloodRankAdapter;
import com.branelia.sgqlz.uc.widget.ListFrame;

import java.util.List;

/**
 * Daily ranking of the endless blood battle (无尽血战).
 */
public final class BloodRankPage extends ListFrame {
	/**
	 * Size of the single request made, which always starts at row 0.
	 */
	private static final int PAGE_SIZE = 20;

	@Override
	protected final BaseListAdapter createAdapter() {
		return new BloodRankAdapter();
	}

	@Override
	protected final void initView() {
		super.setTitle("血战排行");
		new RankLoadTask().start2();
	}

	private final class RankLoadTask extends AsyncInvoker {
		private List ranks;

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
			// The ranking is read from the rank list of the reply; the task keeps it until
			// onSuccess runs on completion.
			ranks = ServerApi.getInstance().fetchMapBlocks(page, false).getRankList();
		}

		@Override
		protected final void onSuccess() {
			adapter.setItems(ranks);
			adapter.notifyDataSetChanged();
			// Runs after the items are set, so the empty view matches the loaded list.
			updateEmptyState();
		}
	}
}
