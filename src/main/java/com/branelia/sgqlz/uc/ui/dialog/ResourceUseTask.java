/*
 * Holds a payment choice and the march figures until start is called. start passes them, with the
 * owner's actionType, to a new BattleAttackTask and executes it.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.widget.TextView;

/**
 * Pays the march of the owning dialog, with food (1) or gold (2), and sends the battle request of
 * its action; gold that falls short shows the shortfall instead. The cost view is the dialog's
 * text that showed the price.
 */
final class ResourceUseTask {
	final LoadingState owner;
	private final int payType;
	private final boolean enough;
	private final int cost;
	private final int count;

	ResourceUseTask(LoadingState owner, int payType, TextView costView, boolean enough, int cost,
			int count) {
		this.owner = owner;
		this.payType = payType;
		this.enough = enough;
		this.cost = cost;
		this.count = count;
	}

	/**
	 * Each call builds and executes a new BattleAttackTask.
	 */
	final void start() {
		new BattleAttackTask(owner, payType, owner.actionType, enough, cost, count).execute();
	}
}
