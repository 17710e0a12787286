/*
 * Asynchronous use of a skill book. The background step sends the book's type and the target
 * player's id to the server. The success step closes the owning SkillListPanel and shows the
 * returned reward.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.GameInfoResponse;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.HeroInfoBase;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

/**
 * Uses the chosen skill book on the chosen player, then closes the skill list and shows the
 * result.
 */
final class ConfirmSkillTask extends AsyncInvoker {
	final SkillListPanel owner;
	private HeroInfoBase book;
	private ArmyInfo target;
	private GameInfoResponse response;

	ConfirmSkillTask(SkillListPanel owner, HeroInfoBase book, ArmyInfo target) {
		this.owner = owner;
		this.book = book;
		this.target = target;
	}

	@Override
	protected final String getLoadingText() {
		return "正在使用...";
	}

	@Override
	protected final String getFailText() {
		return "使用失败";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		// One book of the book's type, used on the target player.
		response = ServerApi.getInstance().queryMarketItems(book.getTypeId(),
				target.getId().longValue(), 0);
	}

	@Override
	protected final void onSuccess() {
		// The panel closes only on success; on failure it stays open for another choice.
		owner.dismiss();
		Reward2 reward = response.getProfile();
		// A response without a profile reward just closes the panel, with nothing shown.
		if (reward != null)
			game.showReward(reward);
	}
}
