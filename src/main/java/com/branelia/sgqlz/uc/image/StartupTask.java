/*
 * Runnable that copies the game context's user into the session user, then requests the equipment
 * shop and prints any failure instead of rethrowing it.
 */
package com.branelia.sgqlz.uc.image;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;

final class StartupTask implements Runnable {
	
	@Override
	public final void run() {
		SessionData.user.initFrom(GameContext.getUser());
		try {
			ServerApi.getInstance().queryEquipShop();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
