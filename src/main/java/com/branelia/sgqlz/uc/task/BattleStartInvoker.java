/*
 * Starts an army deployment against a world object and shows the outcome. loadInBackground queries
 * the target's details, sends the deploy with the chosen mode, attack type, armies, heroes and
 * flags, marks plunder targets in the city map, and refreshes the battle log to get the attacker's
 * state. onSuccess either shows a result dialog and refreshes the view, or in quick mode starts a
 * WarInvoker that plays the battle. handleError turns two error codes into custom dialogs and
 * passes every other code to the base class.
 */
package com.branelia.sgqlz.uc.task;

import android.util.Log;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.BattleAttackType;
import com.branelia.sgqlz.uc.model.BaseConfig;
import com.branelia.sgqlz.uc.model.BattleState;
import com.branelia.sgqlz.uc.model.BuildingDetail;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.ui.dialog.ErrorDialog;
import com.branelia.sgqlz.uc.ui.dialog.FiefMsgDialog;
import com.branelia.sgqlz.uc.util.BattleStatCalc;
import com.branelia.sgqlz.uc.util.DateUtil;
import com.branelia.sgqlz.uc.util.MapTileUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.widget.EnterBattleChecker;

import java.util.List;

public final class BattleStartInvoker extends AsyncInvoker {
	
	private WorldObject attackerSide;
	private WorldObject context;
	private List armies;
	private List heroes;
	private BuildingDetail targetInfo;
	private Reward2 battleData;
	private BaseConfig selfInfo;
	private BattleState attackerInfo;
	private int attackType;
	private int battleMode;
	private int flags;
	/**
	 * Only the five-argument constructor sets this, which also fixes battleMode at 1 and flags at
	 * 0; it switches onSuccess from the result dialog to direct battle playback.
	 */
	private boolean quickMode = false;
	/**
	 * Set once onSuccess starts a quick-mode WarInvoker, after which hideProgress does nothing.
	 */
	private boolean animationPlayed = false;

	public BattleStartInvoker(int battleMode, int attackType, 
			WorldObject attackerSide, WorldObject context, List armies, List heroes,int flags) {
		this.battleMode = battleMode;
		this.attackType = attackType;
		this.attackerSide = attackerSide;
		this.context = context;
		this.armies = armies;
		this.heroes = heroes;
		this.flags = flags;
	}
	
	public BattleStartInvoker(int attackType,
			WorldObject attackerSide, WorldObject context, List armies, List heroes) {
		this.battleMode = 1;
		this.attackType = attackType;
		this.attackerSide = attackerSide;
		this.context = context;
		this.armies = armies;
		this.heroes = heroes;
		this.flags = 0;
		this.quickMode = true;
	}

	@Override
	protected final String getLoadingText() {
		return "";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		// targetInfo is stored before the deploy call, so handleError can still read the cooldown
		// for error 1079 when the deploy fails.
		targetInfo = ServerApi.getInstance().queryFortune(context.getObjectId());
		this.battleData=ServerApi.getInstance().requestArmyDeploy(context.getObjectId(), battleMode, context.getDefenderId(), attackType, armies, heroes, flags).getGuild();
		selfInfo = context.getResourceInfo();
		if (attackType == BattleAttackType.E_BATTLE_PLUNDER_ATTACK.code)
			SessionData.cityMap.markPlundered(context.getObjectId());
		this.attackerInfo = ServerApi.getInstance()
				.refreshBattleLog(context.getObjectId(), true)
				.getInfo();
	}

	@Override
	protected final void onSuccess() {
		if (!quickMode && attackerInfo != null) {
			int ran = 0;
			// When the battle city's base level is 3 the dialog gets a bonus of 0; otherwise the
			// bonus comes from the context's resource info.
			if(attackerInfo.getBattleCity()!=null && attackerInfo.getBattleCity().getBaseLevel() == 3){
				
			}else{
				ran = selfInfo.getBonus();
			}
			
			new FiefMsgDialog().showEvent(battleData.getAttributes(), 
					attackType,
					BattleStatCalc.sumCount(armies), 
					battleData.getBattleTime(), 
					ran,
					battleData.getBattleCount(),
					MapTileUtil.tileCenter(context.getObjectId()));
		}
		game.setReward(battleData);
	
		if (!quickMode){
			GameContext.get().refresh();
			game.setContext(context);
		}	

		// Quick mode needs a battle city to play; without one no WarInvoker starts,
		// animationPlayed stays false and hideProgress behaves normally.
		if(quickMode && attackerInfo != null && attackerInfo.getBattleCity() != null){
			animationPlayed = true;
			new WarInvoker(attackerInfo.getBattleCity().getWarType(),
					attackerInfo.getBattleCity().getAttackMode(), 
					attackerInfo.getBattleCity().getTargetId(), 
					context.getObjectId(),
					new BattleStartCallback(this),
					quickMode).start2();
		}
	}
	
	@Override
	protected final void hideProgress() {
		if(quickMode && animationPlayed)
			return;
		super.hideProgress();
	}

	@Override
	protected final void handleError(GameException e) {
		
		// Code 1108 logs the stack trace and shows a generic error dialog in place of the base
		// failure handling.
		if (e.getCode() == 1108) {
			Log.e("Invoker fail", Log.getStackTraceString(e));
			new ErrorDialog().show();
		} else if (e.getCode() == 1079) {
			String time = "";
			if(targetInfo != null){
				int res = EnterBattleChecker.getCooldown(targetInfo.getDetail());
				if(res > 0){
					time = DateUtil.formatDurationFull(res);
				}
			}
			
			String serverMsg = "";
			StringBuilder msg;
			if (!TextUtil.isBlank(serverMsg)) {
				 msg = new StringBuilder("").append(serverMsg).append(e.resolveMessage().replace("<time>", time));
			} else {
				 msg = new StringBuilder(e.resolveMessage().replace("<time>", time));
			}

			GameContext.get().showAskCancelable("", msg.toString(), null, false);
		} else {
			super.handleError(e);
		}
	}

	@Override
	protected final String getFailText() {
		return "";
	}

}
