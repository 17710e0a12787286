/*
 * Opens the recharge of the main page by handing over to the game context's openRecharge.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.core.GameContext;

/**
 * The recharge (充值) of the main page: the UC cashier, for an order the game's server makes for
 * this lord.
 */
public final class RechargePanel {

	public final void show() {
		GameContext.getInstance().openRecharge();
	}
}
