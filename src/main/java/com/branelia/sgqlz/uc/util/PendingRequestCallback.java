package com.branelia.sgqlz.uc.util;

import com.branelia.recharge.ResultCallback;
import com.branelia.sgqlz.uc.config.GameConfig;
import com.branelia.sgqlz.uc.invoker.MilitarySkillInvoker;
import com.branelia.sgqlz.uc.model.SkillProperty;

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
            SkillProperty sp = GameConfig.getSkillPropertyById(targetUserId);
            if (sp != null)
            {
                MilitarySkillInvoker invoker = new MilitarySkillInvoker(sp);
                invoker.start();
            }
            // The pending request is cleared only on success; after a failure it stays set and can
            // be sent again.
            PendingFriendHelper.pendingRequest = null;
        }
    }

    private int                          targetUserId;
}
