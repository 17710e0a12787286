package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.ui.Callback;

/**
 * Resets the battle view, then refreshes the player's info.
 */
final class ResetCallback implements Callback {
	final BattleView owner;

	ResetCallback(BattleView paramBattleView) {
		owner = paramBattleView;
	}

	@Override
	public final void call() {
		owner.reset();
		owner.game.refreshUser();
		System.gc();
	}
}
