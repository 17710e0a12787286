/*
 * Holds one pending request and starts its payment when a change record carries a LevelCache more
 * than 50 levels above the current user.
 */
package com.branelia.sgqlz.uc.util;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.ChangeRecord;
import com.branelia.sgqlz.uc.model.LevelCache;
import com.branelia.sgqlz.uc.model.PendingFriend;

public final class PendingFriendHelper {

    public static PendingFriend pendingRequest = null;

    public static void requestPendingFriend(ChangeRecord pr) {
        if (pr != null && pr.getValue() != null)
        {
            LevelCache levelCache = (LevelCache) pr.getValue();
            // A level of 80 against a user at 20 gives 60, which passes. The request also needs a
            // positive id.
            if ((levelCache.getLevel() - SessionData.user.getLevel()) > 50 && pendingRequest != null && pendingRequest.getId() > 0)
                GameContext.getInstance().getPayManager().requestPay(pendingRequest.getRequest(), new PendingRequestCallback(pendingRequest.getId()));
        }
    }
}
