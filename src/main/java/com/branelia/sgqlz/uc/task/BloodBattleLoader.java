/*
 * Requests a blood battle by id and puts its data into game storage. It saves the data's user id
 * in private preferences, then builds an Army and a BattleAnimator with the response's hero info.
 * The battle is played in a BattleView, and the toolbar is disabled while the job runs.
 */
package com.branelia.sgqlz.uc.task;

import android.content.Context;
import android.content.SharedPreferences;

import com.branelia.sgqlz.uc.battle.anim.BattleAnimator;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.BloodAttackResponse;
import com.branelia.sgqlz.uc.model.Army;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.ui.hero.BattleView;

public class BloodBattleLoader extends AsyncInvoker {

	protected BloodAttackResponse bloodLog;

	private Army army;
	private BattleAnimator animation;
	protected int bloodId;

	public BloodBattleLoader(int bloodId) {
		this.bloodId = bloodId;
	}

	@Override
	protected final String getLoadingText() {
		return "血战";
	}

	@Override
	protected final String getFailText() {
		return "血战失败";
	}

	@Override
	protected void loadInBackground() throws GameException {
		bloodLog = ServerApi.getInstance().queryTroopTemplates(bloodId);
		game.getStorage().put(bloodLog.getData());
		long logid = bloodLog.getData().getUserId();
		SharedPreferences sp = GameContext.getGame()
				.getContext()
				.getSharedPreferences("com.branelia.sgqlz.uc.location",
						Context.MODE_PRIVATE);
		// commit writes synchronously here on the worker thread. The value goes under BLOOD_LOG_ID
		// in the com.branelia.sgqlz.uc.location preferences file.
		sp.edit().putLong("BLOOD_LOG_ID", logid).commit();

		army = new Army();
		army.load(bloodLog.getData());
		// Unlike BattleLogLoader, this passes the response's hero info to the animator instead of
		// null.
		animation = new BattleAnimator(army, bloodLog.getHeroInfo());
		CacheManager.preloadSounds(army);
	}

	@Override
	protected void onSuccess() {
		new BattleView().play(animation);
	}

	@Override
	protected final void showProgress() {
		GameContext.getGame().getToolbar().setEnabled(false);
		super.showProgress();
	}

	@Override
	protected final void hideProgress() {
		super.hideProgress();
		GameContext.getGame().getToolbar().setEnabled(true);
	}
}
