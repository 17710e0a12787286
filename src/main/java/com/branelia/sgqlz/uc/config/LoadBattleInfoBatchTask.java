/*
 * Background task that fetches a list of battle ids into a BattleInfoCache, saving each batch as
 * it arrives, and notifies the cache's listener on success.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.SilentInvoker;

import java.util.List;

final class LoadBattleInfoBatchTask extends SilentInvoker
{
    final BattleInfoCache cache;
    private List ids;

    public LoadBattleInfoBatchTask(BattleInfoCache cache, List ids)
    {
        this.cache = cache;
        this.ids = ids;
    }

    @Override
    protected final void loadInBackground() throws GameException
    {
        // Batches of 10 with the last one clamped: 25 ids give [0,10), [10,20) and [20,25). A
        // GameException stops the remaining batches, but earlier batches stay saved.
        int batchSize = 10;

        for (int start = 0; start < this.ids.size(); start += batchSize)
        {
            int end = start + batchSize;

            if (end > this.ids.size())
            {
                end = this.ids.size();
            }

            List batch = this.ids.subList(start, end);
            this.cache.fetchBattleInfos(batch);
        }
    }

    @Override
    protected final void onSuccess()
    {
        this.cache.notifyListener();
    }
}
