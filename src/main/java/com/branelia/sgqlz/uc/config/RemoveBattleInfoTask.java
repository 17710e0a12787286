/*
 * Runnable posted by BattleInfoCache.removeBattle that clears the notify panel's entries for the
 * removed battle id.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.core.GameContext;

final class RemoveBattleInfoTask implements Runnable
{
    final BattleInfoCache cache;
    private final long battleId;

    RemoveBattleInfoTask(BattleInfoCache cache, long battleId)
    {
        this.cache = cache;
        this.battleId = battleId;
    }

    @Override
    public final void run()
    {
        GameContext.current().getNotifyPanel().removeEntriesByTroop(this.battleId);
    }
}
