/*
 * Background task that copies a WorldObject into the owner of the cached battle whose key matches
 * the detail's getObjectId().
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.CityData;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.task.SilentInvoker;

final class UpdateBattleDetailTask extends SilentInvoker
{
    final BattleInfoCache cache;
    private WorldObject detail;

    public UpdateBattleDetailTask(BattleInfoCache cache, WorldObject detail)
    {
        this.cache = cache;
        this.detail = detail;
    }

    @Override
    protected final void loadInBackground()
    {
        // Any failure, including a missing cache entry or a missing owner, is swallowed, so the
        // update is dropped; onSuccess does nothing either way.
        try
        {
            ((CityData)this.cache.battleInfos.get(this.detail.getObjectId())).getOwner().copyFrom(this.detail);
        }
        catch (Exception e)
        {
        }
    }

    @Override
    protected final void onSuccess()
    {
    }
}
