/*
 * A ListFrame of the tasks of type 4, shown through an ArenaRewardAdapter that receives this page.
 * Both refresh and the Callback's onComplete reload the rows through refreshList.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.ui.adapter.ArenaRewardAdapter;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.widget.ListFrame;

/**
 * The peak battlefield's rewards (quest type 4, 巅峰活动), exchanged for merit. It rebuilds when
 * shown and when the Callback completes.
 */
public final class ArenaRewardPage extends ListFrame implements Callback {

	@Override
	protected final BaseListAdapter createAdapter() {
		return new ArenaRewardAdapter(this);
	}

	private void refreshList() {
		// The null check lets onComplete arrive before the adapter has been created; in that case
		// no rows are loaded and no exception is thrown.
		if (adapter != null) {
			adapter.setItems(SessionData.getTasksOfType(4));
			adapter.notifyDataSetChanged();
			updateEmptyState();
		}
	}

	@Override
	public final void refresh() {
		super.refresh();
		refreshList();
	}

	@Override
	protected final void initView() {
		super.setTitle("巅峰奖励");
	}

	@Override
	public final void onComplete() {
		refreshList();
	}
}
