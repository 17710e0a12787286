/*
 * Runs an exchange request for the hero id of one RecruitExchange and keeps the server's
 * HeroExchangeResponse. On success it shows the reward options and then an alert that appends the
 * recruited hero's name.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.HeroExchangeResponse;
import com.branelia.sgqlz.uc.model.RecruitExchange;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

final class ExchangeRecruitTask extends AsyncInvoker {
	private RecruitExchange exchangeItem;
	private HeroExchangeResponse recruitResult;

	public ExchangeRecruitTask(RecruitExchange em) {
		exchangeItem = em;
	}

	@Override
	protected String getLoadingText() {
		return "";
	}

	@Override
	protected String getFailText() {
		return "";
	}

	@Override
	protected void loadInBackground() throws GameException {
		// Stores the response in a field because onSuccess reads it later, so onSuccess depends on
		// this call having completed without throwing.
		recruitResult = ServerApi.getInstance().queryMilitaryRank(exchangeItem.getHeroId());
	}

	@Override
	protected void onSuccess() {
		game.showRewardOptions(recruitResult.getReward(), false, false);
		game.alert("\u606d\u559c\u4f60\u62db\u52df\u5230 " + recruitResult.getHero().getName());
	}

}
