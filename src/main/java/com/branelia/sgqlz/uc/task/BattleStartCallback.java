/*
 * Callback that BattleStartInvoker gives to its quick-mode WarInvoker; completion only refreshes
 * the game context and never reads owner.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.Callback;

final class BattleStartCallback implements Callback {
	final BattleStartInvoker owner;

	BattleStartCallback(BattleStartInvoker invoker) {
		this.owner = invoker;
	}

	@Override
	public final void onComplete() {
		GameContext.get().refresh();
	}
}
