/*
 * Sends troops and heroes to a fief. loadInBackground passes the target's object id, extra and
 * both lists to recruitHeroes and keeps the reply's result. onSuccess then hands that result to
 * game, refreshes the game context and moves the view to the target. targetType and attacker are
 * taken by the constructor but not stored.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.model.WorldObject;

import java.util.List;

/**
 * Moves troops and heroes to the target fief; extra is the share of the troops sent.
 */
public final class BattleRaidRequest extends AsyncInvoker {
	private WorldObject target;
	private List troops;
	private List heroes;
	private int extra;
	private Reward2 result;

	public BattleRaidRequest(int targetType, WorldObject attacker,
			WorldObject target, List troops, List heroes, int extra) {
		this.target = target;
		this.troops = troops;
		this.heroes = heroes;
		this.extra = extra;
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
		// result is filled here, before onSuccess reads it.
		result = ServerApi.getInstance().recruitHeroes(target.getObjectId(),
				extra, troops, heroes).getResult();
	}

	@Override
	protected final void onSuccess() {
		game.setReward(result);
		GameContext.get().refresh();
		// The screen switches to the target last, after the reward is set and the refresh has run.
		game.setContext(target);
	}
}
