/*
 * The red building page. Its list holds the recruit exchanges of EXCHANGE_TYPE, taken from the
 * cached table when the adapter is created. One button runs an ordinary recruit through
 * PanelRecruitTask, and the gold button opens GoldRecruitPanel. When RecruitBaseTask reports a
 * recruit through onRecruited, the page refreshes.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.task.RecruitBaseTask;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.HeroExchangeAdapter;
import com.branelia.sgqlz.uc.widget.ListFrame;

/**
 * The red building (红楼): recruits generals, and lists the generals that can be exchanged for
 * items.
 */
public final class BuildingPanel extends ListFrame implements View.OnClickListener {
	/** Recruit id of an ordinary recruit. */
	private static final int RECRUIT_NORMAL = 1;
	/** Cost type of the exchanges listed here. */
	private static final byte EXCHANGE_TYPE = 1;

	private View goldButton;

	@Override
	protected final BaseListAdapter createAdapter() {
		BaseListAdapter exchanges = new HeroExchangeAdapter();
		// The exchange rows come from the local cache, with no server call.
		exchanges.setItems(CacheManager.heroRecruitExchangeTable.listByType(EXCHANGE_TYPE));
		return exchanges;
	}

	@Override
	protected final byte getBottomType() {
		return 1;
	}

	@Override
	protected final void initView() {
		super.setTitle("红楼");
		addButton("招募", this);
		goldButton = addButton("元宝招募", this);
	}

	@Override
	public final void onClick(View v) {
		// Only the gold button is matched; the other button starts the ordinary recruit.
		if (v == goldButton) {
			new GoldRecruitPanel().open();
		} else {
			new PanelRecruitTask(RECRUIT_NORMAL).start2();
		}
	}

	private final class PanelRecruitTask extends RecruitBaseTask {
		PanelRecruitTask(int recruitId) {
			super(recruitId);
		}

		@Override
		protected final void onRecruited() {
			// Redraws the page once the recruit has gone through.
			refresh();
		}
	}
}
