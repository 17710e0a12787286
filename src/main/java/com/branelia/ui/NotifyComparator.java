/*
 * Orders WorldObject values for a NotifyHost list using four keys, where each key is only checked
 * when the previous one ties.
 */
package com.branelia.ui;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.WorldObject;

import java.util.Comparator;

final class NotifyComparator implements Comparator {
	private NotifyComparator(NotifyHost host) {
        this.owner = host;
    }

	 // Battling objects first, then matching defender id, then player-owned ones, then by object id
	 @Override
	 public final int compare(Object first, Object second) {
	        WorldObject left = (WorldObject)first;
	        WorldObject right = (WorldObject)second;
	        // If both are battling and only the left one is defended by the user, the result is
	        // -1. If every flag ties, the result is the difference of object ids cast to int, so
	        // ids 5 and 9 give -4.
	        return left.isBattling() && !right.isBattling()?-1:(!left.isBattling() && right.isBattling()?1:(left.getDefenderId() == SessionData.user.getRoleId() && right.getDefenderId() != SessionData.user.getRoleId()?-1:(left.getDefenderId() != SessionData.user.getRoleId() && right.getDefenderId() == SessionData.user.getRoleId()?1:(left.isPlayerOwned() && !right.isPlayerOwned()?-1:(!left.isPlayerOwned() && right.isPlayerOwned()?1:(int)(left.getObjectId() - right.getObjectId()))))));
	    }

	    final NotifyHost owner;

	    NotifyComparator(NotifyHost host, byte ignored) {
	        this(host);
	    }
}
