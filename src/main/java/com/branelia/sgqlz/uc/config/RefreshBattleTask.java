/*
 * Runnable posted by BattleInfoCache.notifyListener that calls onDataChanged on the current
 * GameContext listener and does nothing when none is set.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.core.GameContext;

final class RefreshBattleTask implements Runnable
{
    final BattleInfoCache cache;

    RefreshBattleTask(BattleInfoCache cache)
    {
        this.cache = cache;
    }

    @Override
    public final void run()
    {
        if (GameContext.current().getListener() != null)
        {
            GameContext.current().getListener().onDataChanged();
        }
    }
}
