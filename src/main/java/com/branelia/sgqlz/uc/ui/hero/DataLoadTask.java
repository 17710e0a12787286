/*
 * Runs a dungeon battle request in the background, then opens the battle view. loadInBackground
 * may first complete a tutorial step, asks the server for the result with the dialog's selected
 * heroes, and builds an Army and a BattleAnimator from the reply. It then records the outcome in
 * the shared GameContext and BattleFlags statics. onSuccess refreshes the dialog, resets the
 * context and shows the animator. User input stays disabled while the progress indicator is up.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.battle.anim.BattleAnimator;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.message.DungeonResultResponse;
import com.branelia.sgqlz.uc.model.Army;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.task.CompleteTutorialInvoker;
import com.branelia.sgqlz.uc.ui.adapter.BattleFlags;
import com.branelia.sgqlz.uc.util.TextUtil;

final class DataLoadTask extends AsyncInvoker {
	private Army loader;
	private BattleAnimator animator;
	final AssistDialog owner;
	private boolean useCache = false;

	public DataLoadTask(AssistDialog assistDialog) {
		this.owner = assistDialog;
	}

	@Override
	protected final String getLoadingText() {
		return "数据加载中...";
	}

	@Override
	protected final void handleError(GameException error) {
		super.handleError(error);
		// After the base error handling, the shared game context is flushed so a failed request
		// leaves no pending context state.
		GameContext.current().flush();
	}

	@Override
	protected final String getFailText() {
		return "获取数据失败";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		// For campaign 100104, tutorial step 25 is completed before the battle request unless 25
		// is already among the user's combined flags.
		if (this.owner.dungeon.getCampaignId() == 100104
				&& !(TextUtil.contains(SessionData.user.getCombinedFlags(),
						25))) {
			new CompleteTutorialInvoker(25).start2();
		}

		// Read before the reward request, so a zero star count means this run is the dungeon's
		// first clear.
		boolean firstClear = (this.owner.dungeon.getStars() == 0) ? true
				: false;

		DungeonResultResponse resultResp = ServerApi.getInstance()
				.pickUpReward(this.owner.dungeon.getMapInfo().getMapId(),
						this.owner.dungeon.getCampaignId(),
						this.owner.getSelectedHeroes(), useCache);

		loader = new Army();
		loader.init(resultResp.getPlayer(), this.owner.dungeon.getMapInfo().getStartX(),
				this.owner.dungeon.getMapInfo().getStartY());
		
		animator = new BattleAnimator(loader, resultResp
				.getServerInfo());
		CacheManager.preloadSounds(loader);
		// A result that is neither a win nor a defeat leaves lastBattleResult, victory and the
		// guide step unchanged, although lastMissionId and lastFailed are still written below.
		if (loader.isWin()) {
			// On a win in campaign 100104, the guide step moves to 3 only if it was still 0, so a
			// guide already in progress keeps its step.
			if (this.owner.dungeon.getCampaignId() == 100104
					&& GameContext.guideStep == 0)
				GameContext.guideStep = 3;
			GameContext.lastBattleResult = 1;
			BattleFlags.victory = true;
			if (firstClear) {
				BattleFlags.firstClear = true;
			}
		} else if (loader.isDefeat()) {
			GameContext.lastBattleResult = -1;
			BattleFlags.victory = false;
			if (this.owner.dungeon.getCampaignId() == 100104) {
				GameContext.guideStep = 1;
			}
		}
		GameContext.lastMissionId = this.owner.dungeon.getCampaignId();
		GameContext.lastFailed = loader.isDefeat();
	}

	@Override
	protected final void onSuccess() {
		this.owner.onDataChanged();
		GameContext.current().reset();
		new BattleView().show(animator, null);
	}

	@Override
	protected final void showProgress() {
		// Input is disabled before the indicator appears and re-enabled only after it is hidden,
		// so taps cannot reach the dialog during the request.
		GameContext.current().setInputEnabled(false);
		super.showProgress();
	}

	@Override
	protected final void hideProgress() {
		super.hideProgress();
		GameContext.current().setInputEnabled(true);
	}
}
