/*
 * Handles the result of the payment started by PendingFriendHelper. On success with a positive id,
 * it starts a BuyInvoker for the cached SkillProperty, if one exists, and clears the pending
 * request. On failure the request stays pending.
 */
package com.branelia.sgqlz.uc.util;

import com.branelia.recharge.ResultCallback;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.sgqlz.uc.task.BuyInvoker;

final class PendingRequestCallback implements ResultCallback
{

    public PendingRequestCallback(int targetId)
    {
        targetUserId = targetId;
    }

    @Override
    public final void onResult(boolean succ)
    {
        if (succ && targetUserId > 0)
        {
            SkillProperty sp = CacheManager.getSkillProperty(targetUserId);
            if (sp != null)
            {
                BuyInvoker invoker = new BuyInvoker(sp);
                invoker.start2();
            }
            PendingFriendHelper.pendingRequest = null;
        }
    }

    private int                          targetUserId;
}
