/*
 * Background sync started by BattleInfoCache.applyServerState. loadInBackground fetches data for
 * the new ids, the type 3 ids and any other listed ids that lack data, without saving it, so the
 * results can be compared with the old cached entries. It then fetches owner details for removed
 * battles and posts notify-panel notices for removed, newly seen and changed battles. onSuccess
 * saves the results, passes the removed and fetched data to WarInfoPage and notifies the listener;
 * all notices are posted before that save.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.CityData;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.task.SilentInvoker;
import com.branelia.sgqlz.uc.ui.hero.WarInfoPage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class SyncBattleInfoTask extends SilentInvoker
{
    final BattleInfoCache cache;
    /**
     * Holds everything fetched in loadInBackground; it is stored in the cache only in onSuccess.
     */
    private List results;
    /**
     * Lists the ids to fetch: newIds, then rewardIds, then any missing ids not already present.
     */
    private List pendingIds;
    private List newIds;
    private List rewardIds;
    /**
     * Holds the old CityData of battles removed by applyServerState.
     */
    private List callbackList;
    private boolean applyChanges;

    public SyncBattleInfoTask(BattleInfoCache cache, List newIds, List rewardIds, List callbackList)
    {
        this.results = new ArrayList();
        this.pendingIds = new ArrayList();
        this.cache = cache;
        this.newIds = newIds;
        this.rewardIds = rewardIds;
        this.callbackList = callbackList;
        this.applyChanges = true;
    }

    @Override
    protected final void loadInBackground() throws GameException
    {
        if (!this.newIds.isEmpty())
        {
            this.pendingIds.addAll(this.newIds);
        }

        if (!this.rewardIds.isEmpty())
        {
            this.pendingIds.addAll(this.rewardIds);
        }

        // Ids in newIds have no data yet, so they appear here too; the contains check keeps them
        // from being fetched twice.
        List missingIds = this.cache.getMissingIds();

        if (!missingIds.isEmpty())
        {
            Iterator missingIterator = missingIds.iterator();

            while (missingIterator.hasNext())
            {
                Long id = (Long)missingIterator.next();

                if (!this.pendingIds.contains(id))
                {
                    this.pendingIds.add(id);
                }
            }
        }

        if (!this.pendingIds.isEmpty())
        {
            int batchSize = 10;

            for (int start = 0; start < this.pendingIds.size(); start += batchSize)
            {
                int end = start + batchSize;

                if (end > this.pendingIds.size())
                {
                    end = this.pendingIds.size();
                }

                List batch = this.pendingIds.subList(start, end);
                // Passing save false keeps the cache unchanged until onSuccess, and the
                // comparisons below depend on that.
                List fetched = this.cache.fetchBattleInfos(batch, false);
                this.results.addAll(fetched);
            }
        }

        if (this.applyChanges)
        {
            // Each removed entry's getDeadline() value serves as the detail id that is queried and
            // then matched against getObjectId(). A match sets that detail as the owner and posts
            // notice 2, while a removed entry with no matching detail gets no notice.
            ArrayList detailIds = new ArrayList();
            Iterator removedIterator = this.callbackList.iterator();

            while (removedIterator.hasNext())
            {
                CityData removed = (CityData)removedIterator.next();
                detailIds.add(Long.valueOf(removed.getDeadline()));
            }

            if (detailIds.size() > 0)
            {
                List details = ServerApi.getInstance().batchQueryDetails(detailIds);
                removedIterator = this.callbackList.iterator();

                while (removedIterator.hasNext())
                {
                    CityData removed = (CityData)removedIterator.next();
                    Iterator detailIterator = details.iterator();

                    while (detailIterator.hasNext())
                    {
                        WorldObject detail = (WorldObject)detailIterator.next();

                        if (removed.getDeadline() == detail.getObjectId())
                        {
                            removed.setOwner(detail);
                            GameContext.current().getNotifyPanel().postBattleNotice(2, removed);
                            break;
                        }
                    }
                }
            }

            Iterator resultIterator = this.results.iterator();

            while (resultIterator.hasNext())
            {
                CityData fetched = (CityData)resultIterator.next();
                CityData cached = this.cache.getBattleInfo(fetched.getId());

                // A new id that is already cached skips both checks. A new id with no cached data
                // posts notice 3 and then fails the reward check, because cached is null.
                if (this.newIds.contains(fetched.getId()))
                {
                    if (cached != null)
                    {
                        continue;
                    }

                    GameContext.current().getNotifyPanel().postBattleNotice(3, fetched);
                }

                // Compares the old cached entry with the fresh data. For example, cached posX 2
                // and fetched posX 3 with the user's role id in getFlag() posts notice 1, while a
                // reward id with no cached entry posts nothing.
                if (this.rewardIds.contains(fetched.getId()) && cached != null && fetched.getPosX() == 3 && cached.getPosX() == 2
                        && (fetched.getState() == SessionData.user.getRoleId() || fetched.getFlag() == SessionData.user.getRoleId()))
                {
                    GameContext.current().getNotifyPanel().postBattleNotice(1, fetched);
                }
            }
        }
    }

    @Override
    protected final void onSuccess()
    {
        // With no results nothing happens here, even when battles were removed, so WarInfoPage is
        // not told about removals on their own.
        if (!this.results.isEmpty())
        {
            this.cache.saveAll(this.results);
            WarInfoPage.onBattleUpdate(this.callbackList, this.results);
            this.cache.notifyListener();
        }
    }
}
