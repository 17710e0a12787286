/*
 * Joins a battle at a target. loadInBackground reads the defender id, object id and battle role
 * from the target at send time and passes them with targetType and both lists to
 * submitBattleOrder. onSuccess shows a toast, refreshes the game context and moves the view to the
 * target.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.WorldObject;

import java.util.List;

/**
 * Sends troops and heroes to join the battle going on at the target, on the side the player
 * takes there.
 */
public final class BattleSiegeRequest extends AsyncInvoker {
	/**
	 * Passed through unchanged to submitBattleOrder; this class never reads it otherwise.
	 */
	private int targetType;
	private WorldObject target;
	private List troops;
	private List heroes;

	public BattleSiegeRequest(int targetType, WorldObject attacker,
			WorldObject target, List troops, List heroes) {
		this.targetType = targetType;
		this.target = target;
		this.troops = troops;
		this.heroes = heroes;
	}

	@Override
	protected final String getLoadingText() {
		return "出兵...";
	}

	@Override
	protected final String getFailText() {
		return "出兵失败";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		ServerApi.getInstance().submitBattleOrder(target.getDefenderId(),
				target.getObjectId(), targetType, target.getBattleRole(), 0,
				troops, heroes);
	}

	@Override
	protected final void onSuccess() {
		game.showToast("已出兵");
		GameContext.get().refresh();
		game.setContext(target);
	}
}
