/*
 * Callback that ChallengeRankInvoker passes to its BattleView; completion refreshes the game
 * through the owning invoker's game reference.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.image.Callback;

final class RankBattleCallback implements Callback {
	final ChallengeRankInvoker owner;

	RankBattleCallback(ChallengeRankInvoker invoker) {
		this.owner = invoker;
	}

	@Override
	public final void onComplete() {
		this.owner.game.refresh();
	}
}
