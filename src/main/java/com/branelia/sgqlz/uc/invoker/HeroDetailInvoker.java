/*
 * In the background, queries the server with the user id and takes the hero with heroId from the
 * reply. On success, opens the army view for that hero. The loading text is empty and the failure
 * text is fixed.
 */
package com.branelia.sgqlz.uc.invoker;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

/**
 * Loads another player's hero and shows its detail page.
 */
public final class HeroDetailInvoker extends AsyncInvoker {
	private int userId;
	private long heroId;
	private Army2 hero;

	public HeroDetailInvoker(int userId, long heroId) {
		this.userId = userId;
		this.heroId = heroId;
	}

	@Override
	protected final String getLoadingText() {
		return "";
	}

	@Override
	protected final String getFailText() {
		return "获取将领信息失败";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		hero = ServerApi.getInstance().queryLootTable(userId, 0L).getHero(heroId);
	}

	@Override
	protected final void onSuccess() {
		// A hero the player no longer has is not shown.
		if (hero != null) {
			game.showArmy(hero);
		}
	}
}
