/*
 * Fights a ranked challenge and plays it back. loadInBackground finds the entry in rankSource
 * whose id matches rankId, requests the battle, loads the reply into an Army and builds a
 * BattleAnimator from it. On error 502, and after a won battle, it reloads rankSource from home
 * data, and a win also updates the matched entry. onSuccess applies the reward and then either
 * shows a message and refreshes, or opens the battle view, whose callback refreshes the game.
 * Input is disabled while progress is shown.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.battle.anim.BattleAnimator;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.HomeDataResponse;
import com.branelia.sgqlz.uc.message.RankBattleResponse;
import com.branelia.sgqlz.uc.model.Army;
import com.branelia.sgqlz.uc.model.Group2;
import com.branelia.sgqlz.uc.ui.hero.BattleView;

import java.util.List;

public final class ChallengeRankInvoker extends AsyncInvoker {
	private List rankList;
	private int rankId;
	private int challengeType;
	private int opponentIndex;
	private Group2 challenger;
	private Army warData;
	private BattleAnimator animation;
	private RankBattleResponse rankResult;
	private List rankSource;

	public ChallengeRankInvoker(List rankList, List rankSource, int tradeId, int scoreGap, int index) {
		this.rankId = tradeId;
		this.challengeType = scoreGap;
		this.opponentIndex = index;
		this.rankList = rankList;
		this.rankSource = rankSource;
	}

	/**
	 * Clears and refills the caller's list in place, so every holder of that list reference sees
	 * the reloaded ranking.
	 */
	private void refreshRankList() throws GameException {
		HomeDataResponse homeRes = ServerApi.getInstance().loadHomeData(false);
		this.rankSource.clear();
		this.rankSource.addAll(homeRes.getRankList());
	}

	@Override
	protected final String getLoadingText() {
		return "";
	}

	@Override
	protected final String getFailText() {
		return "";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		try {
			// If no entry matches, challenger stays null and the update after a win is skipped.
			for (Group2 entry : (List<Group2>) this.rankSource) {
				if (entry.getId() == this.rankId) {
					this.challenger = entry;
					break;
				}
			}
			this.rankResult = ServerApi.getInstance().getTradeInfo(this.rankId, this.challengeType, this.opponentIndex);
			this.warData = new Army();
			this.warData.load(this.rankResult.getInfo());
			this.animation = new BattleAnimator(this.warData, this.rankResult.getWarData());
		} catch (GameException e) {
			// The list is reloaded before the exception is rethrown, so the task still fails with
			// the original error.
			if (e.getCode() == 502) {
				refreshRankList();
			}
			throw e;
		}
		if (this.warData != null && this.warData.isWin()) {
			refreshRankList();
			if (this.challenger != null) {
				// The matched entry takes opponentIndex as its level and has its full flag
				// cleared.
				this.challenger.setLevel(this.opponentIndex);
				this.challenger.setFull(false);
			}
		}
	}

	@Override
	protected final void onSuccess() {
		game.setReward(this.rankResult.getWarData());
		if (!this.rankResult.isWin()) {
			game.showMessage("挑战巅峰战场成功，你已获得排名！");
			game.refresh();
			return;
		}
		new BattleView().show(this.animation, new RankBattleCallback(this), false, this.opponentIndex, SessionData.fiefList.getCityLevel());
	}

	@Override
	protected final void showProgress() {
		GameContext.get().setInputEnabled(false);
		super.showProgress();
	}

	@Override
	protected final void hideProgress() {
		super.hideProgress();
		GameContext.get().setInputEnabled(true);
	}
}
