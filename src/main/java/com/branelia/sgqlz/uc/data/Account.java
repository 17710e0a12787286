/*
 * Static checks on what the current user may do with another player, based on session state.
 */
package com.branelia.sgqlz.uc.data;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.ArmyInfo;

/**
 * Rules on the current account's relations to other players.
 */
public final class Account {
	/**
	 * A player can be invited once the user has a family and the player belongs to none.
	 */
	public static boolean canInviteToFamily(ArmyInfo player) {
		// Having a family here means guild data has been fetched into techManager, not merely that
		// a guild id is set. A null player is never invitable.
		return player != null && SessionData.techManager.getCurrent() != null
				&& !player.hasGuild();
	}
}
