/*
 * Fills the base honor ranking page for the HONOR_RANK_MARS ranking. Each rank row shows the
 * account's exp as points. The reward text starts with the player's own points, or a not-ranked
 * note when the reply has no header, then adds the reward description, all coloured with color11.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.message2.HonorRankType;
import com.branelia.sgqlz.uc.message2.ItemListReply;
import com.branelia.sgqlz.uc.model.ContextHolder;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.HonorRankAdapter;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

/**
 * The war-god (战神) ranking of the players.
 */
public final class GuardRankPage extends HonorRankPage {

	@Override
	protected final void fillRewardText(ItemListReply rewardMsg) {
		StringBuilder sb = new StringBuilder();
		// A header exp of 1200 gives 你的积分1200 followed by a comma; with no header, the not-ranked
		// text takes its place.
		if (rewardMsg.hasHeader()) {
			sb.append("你的积分").append(rewardMsg.getHeader().getExp()).append(",");
		} else {
			sb.append("你暂未上榜").append(",");
		}
		appendRewardDesc(sb);
		ViewUtil.setBackgroundValue(findView(R.id.reward_spec), TextUtil.colorText(sb.toString(), R.color.color11));
	}

	@Override
	protected final BaseListAdapter createContentPage() {
		return new ScoreAdapter();
	}

	@Override
	protected final String getTitle() {
		return "战神榜";
	}

	@Override
	protected final HonorRankType getRankType() {
		return HonorRankType.HONOR_RANK_MARS;
	}

	@Override
	protected final String getTitleSuffix() {
		// An empty suffix adds nothing after the title.
		return "";
	}

	/**
	 * Static, because it uses no page state.
	 */
	private static final class ScoreAdapter extends HonorRankAdapter {
		@Override
		protected final String getRankText(ContextHolder item) {
			return "积分：" + item.getAccount().getExp();
		}
	}
}
