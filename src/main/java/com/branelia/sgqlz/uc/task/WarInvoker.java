/*
 * Fetches a battle record for a target and plays it in a BattleView. loadInBackground picks one of
 * three server queries by attack type, removes the pending battle with the given seed, stores the
 * record in game storage if its user id is absent, loads an Army from it and updates fief data. It
 * then builds the animator, preloads sounds and records a finished win or defeat in
 * GameContext.lastBattleResult. onSuccess runs the success callback before showing the view, and
 * input is disabled while progress shows.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.battle.anim.BattleAnimator;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.message.CityUpdateResponse;
import com.branelia.sgqlz.uc.message.LoginResponse;
import com.branelia.sgqlz.uc.message.PlayerInfoResponse;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.message2.BattleAttackType;
import com.branelia.sgqlz.uc.message2.PlayerInfo2;
import com.branelia.sgqlz.uc.model.Army;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.CityGeoInfo;
import com.branelia.sgqlz.uc.model.FiefEntry;
import com.branelia.sgqlz.uc.model.Formation;
import com.branelia.sgqlz.uc.model.ItemBundle;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.ui.hero.BattleView;
import com.branelia.sgqlz.uc.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public final class WarInvoker extends AsyncInvoker {
	private Army warData;
	private BattleAnimator animation;
	private int attackType;
	private long targetId;
	/**
	 * Chooses the formation that supplies the fief: modes 1 and 3 use the defender's, any other
	 * mode uses the attacker's.
	 */
	private int fightMode;
	private int battleType;
	private PlayerInfo2 warRecord;
	private long seed;
	private Callback onSuccessCallback;
	/**
	 * Both constructors set this to null, so the view gets a null dismiss callback and the branch
	 * in onSuccess that calls it does nothing.
	 */
	private Callback onDismissCallback;
	private boolean replay;

	public WarInvoker(int attackType, int fightMode, int battleType, long targetId, long seed, Callback callback) {
		this.warData = null;
		this.attackType = attackType;
		this.fightMode = fightMode;
		this.battleType = battleType;
		this.targetId = targetId;
		this.seed = seed;
		this.onSuccessCallback = callback;
		this.onDismissCallback = null;
	}

	/**
	 * Fixes fightMode at 1 and keeps the replay flag for BattleView; the other constructor leaves
	 * replay false.
	 */
	public WarInvoker(int attackType, int battleType, long targetId, long seed, Callback callback, boolean replay) {
		this.warData = null;
		this.attackType = attackType;
		this.fightMode = 1;
		this.battleType = battleType;
		this.targetId = targetId;
		this.seed = seed;
		this.onSuccessCallback = callback;
		this.onDismissCallback = null;
		this.replay = replay;
	}

	@Override
	protected final String getLoadingText() {
		return game.getString(R.string.WarInvoker_loadingMsg);
	}

	@Override
	protected final String getFailText() {
		return game.getString(R.string.WarInvoker_failMsg);
	}

	@Override
	protected final void loadInBackground() throws GameException {
		Reward2 serverInfo;
		// Attack type 0 takes the same query as the common attack.
		if (BattleAttackType.E_BATTLE_COMMON_ATTACK.getCode() == this.attackType || attackType == 0) {
			CityUpdateResponse res = ServerApi.getInstance().queryActivity(fightMode, battleType, targetId);
			this.warRecord = res.getCity();
			serverInfo = res.getOwner();
		} else if (BattleAttackType.E_BATTLE_PLUNDER_ATTACK.getCode() == this.attackType) {
			PlayerInfoResponse res = ServerApi.getInstance().loadBattleReport(fightMode, battleType, targetId);
			this.warRecord = res.getData();
			serverInfo = res.getInfo();
		} else if (BattleAttackType.E_BATTLE_DUEL_ATTACK.getCode() == this.attackType || BattleAttackType.E_BATTLE_MASSACRE_ATTACK.getCode() == this.attackType) {
			LoginResponse res = ServerApi.getInstance().buyGoods(fightMode, battleType, targetId);
			this.warRecord = res.getPlayer();
			serverInfo = res.getServerInfo();
		} else {
			return;
		}
		SessionData.armyManager.removeBattle(this.seed);
		PlayerInfo2 record = this.warRecord;
		if (GameContext.get().getStorage().get(record.getUserId().longValue()) == null) {
			GameContext.get().getStorage().put(record);
		}
		this.warData = new Army();
		this.warData.load(this.warRecord);
		List<Long> ids = new ArrayList<Long>(1);
		ids.add(Long.valueOf(this.warData.getAttackerFormation().getTimestamp()));
		if (SessionData.fiefList != null && this.warData != null) {
			Formation formation;
			if (this.fightMode == 1 || this.fightMode == 3) {
				formation = this.warData.getDefenderFormation();
			} else {
				formation = this.warData.getAttackerFormation();
			}
			// The fief is added only when the chosen formation has a calculator with at least one
			// unit; the first unit's city id is used.
			if (!(formation == null || formation.getCalculator() == null || ListUtil.isEmpty(formation.getCalculator().getUnits()))) {
				FiefEntry entry = (FiefEntry) formation.getCalculator().getUnits().get(0);
				SessionData.fiefList.addFief(entry.getCityId());
			}
		}
		// The fief entry for the target gets a new expiry only when the record's level passes
		// isEligible, both formations share a timestamp, and that timestamp is in the holy fief
		// table. For example, a current time of 1000 s and a slot value of 600 give an expiry of
		// 1600.
		if (ArmyInfo.isEligible(this.warRecord.getLevel().intValue()) && 
				this.warData.getDefenderFormation().getTimestamp() == this.warData.getAttackerFormation().getTimestamp() 
				&& CacheManager.holyFiefTable.hasFief(Long.valueOf(this.warData.getAttackerFormation().getTimestamp()))) {
			CityGeoInfo geo = (CityGeoInfo) CacheManager.holyFiefTable.get(Long.valueOf(this.warData.getAttackerFormation().getTimestamp()));
			ItemBundle bundle = SessionData.fiefManager.getEntry(this.targetId);
			if (bundle != null) {
				bundle.getInfo().setExpireTime((int) ((GameContext.currentTimeMillis() / 1000L) + geo.getSlotValue()));
			}
		}
		this.animation = new BattleAnimator(this.warData, serverInfo);
		if (this.warData != null) {
			CacheManager.preloadSounds(this.warData);
			// lastBattleResult is set only for finished battles: 1 on a win, -1 on a defeat, and
			// unchanged otherwise.
			if (this.warData.isFinished()) {
				if (this.warData.isWin()) {
					GameContext.lastBattleResult = 1;
				} else if (this.warData.isDefeat()) {
					GameContext.lastBattleResult = -1;
					// A defeat in a massacre attack where isNpc is true also refreshes server data
					// from getBuildingDetail.
					if (BattleAttackType.E_BATTLE_MASSACRE_ATTACK.getCode() == this.attackType && this.warData.isNpc()) {
						SessionData.updateServerData(ServerApi.getInstance().getBuildingDetail(1, 8));
					}
				}
			}
		}
	}

	@Override
	protected final void onSuccess() {
		// The success callback runs before the view opens, even when no battle was loaded;
		// BattleStartCallback relies on this to refresh the game.
		if (this.onSuccessCallback != null) {
			this.onSuccessCallback.onComplete();
		}
		if (this.warData != null) {
			new BattleView().show(replay, this.animation, this.onDismissCallback);
		} else if (this.onDismissCallback != null) {
			this.onDismissCallback.onComplete();
		}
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
