/*
 * Loads a battle log by id, trying game storage first and the server otherwise. On the worker
 * thread it builds an Army and a BattleAnimator from the log, then plays the log in a BattleView.
 * The toolbar is disabled while the job runs, and quiet mode skips game.flush before playback.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.battle.anim.BattleAnimator;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.message2.PlayerInfo2;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.Army;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.ui.hero.BattleView;

/**
 * 战斗日志加载器
 * 
 * 
 */
public class BattleLogLoader extends AsyncInvoker {
	private long logId;
	private Army army;
	protected BattleAnimator animation;
	private boolean quiet = false;

	public BattleLogLoader(long logId) {
		this.logId = logId;
	}

	/**
	 * @param v
	 *            静默模式
	 */
	public BattleLogLoader(long logId, byte v) {
		// The byte argument's value is not read; choosing this constructor is what turns quiet
		// mode on.
		this.logId = logId;
		this.quiet = true;
	}

	@Override
	protected final String getLoadingText() {
		return game.getString(R.string.query_);
	}

	@Override
	protected final String getFailText() {
		return game.getString(R.string.BattleLogInfoInvoker_failMsg);
	}

	@Override
	protected final void loadInBackground() throws GameException {
		final com.branelia.sgqlz.uc.config.MessageBox box = SessionData.messageBox;
		final long id = logId;

		// A storage hit avoids a server call. On a miss the fetched log is stored, so the next
		// load of the same id is local.
		PlayerInfo2 log = GameContext.getGame().getStorage().get(id);
		if (log == null) {
			log = ServerApi.getInstance().queryServerTime(id);
			GameContext.getGame().getStorage().put(log);
		}

		army = new Army();
		army.load(log);
		animation = new BattleAnimator(army, null);
		CacheManager.preloadSounds(army);
	}

	@Override
	protected void onSuccess() {
		if (!quiet) {
			game.flush();
		}

		new BattleView().playLog(animation, null, true);
	}

	@Override
	protected void showProgress() {
		// The toolbar is disabled before the base step runs, and hideProgress enables it again
		// only after the base view update.
		GameContext.getGame().getToolbar().setEnabled(false);
		super.showProgress();
	}

	@Override
	protected void hideProgress() {
		super.hideProgress();
		GameContext.getGame().getToolbar().setEnabled(true);
	}
}
