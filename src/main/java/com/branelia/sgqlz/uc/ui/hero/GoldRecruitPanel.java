/*
 * Shows a gold recruit page whose one button starts a GoldRecruitTask. The task is a
 * RecruitBaseTask made with recruit id RECRUIT_GOLD, and the page refreshes once it reports a
 * recruit.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.task.RecruitBaseTask;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.BasePage;

/**
 * Recruits a general with gold (元宝招募).
 */
public final class GoldRecruitPanel extends BasePage implements View.OnClickListener {
	/** Recruit id of a gold recruit. */
	private static final int RECRUIT_GOLD = 2;

	@Override
	protected final byte getBottomType() {
		return 1;
	}

	@Override
	protected final void initView() {
		super.setTitle("元宝招募");
		setContentLayout(R.layout.gradient_msg);
		ViewUtil.setTextOfChild(pageView, R.id.gradientMsg, "花费元宝招募将领");
		// addButton returns the button view, which is given the fixed id goldFrameBtn.
		addButton("招募", this).setId(R.id.goldFrameBtn);
	}

	@Override
	public final void onClick(View v) {
		new GoldRecruitTask().start2();
	}

	private final class GoldRecruitTask extends RecruitBaseTask {
		GoldRecruitTask() {
			super(RECRUIT_GOLD);
		}

		@Override
		protected final void onRecruited() {
			// Calls the enclosing page's refresh, reached from the inner class.
			refresh();
		}
	}
}
