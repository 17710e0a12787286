/*
 * Keeps the player's battle entries as an ordered list of Long ids plus a map from id to CityData,
 * and an id can be listed before its data has been fetched. Server change records arrive through
 * applyServerState, applyDeltas and reloadFromServer. These edit the id list at once and leave
 * fetching to SyncBattleInfoTask or LoadBattleInfoBatchTask, which store the results and then call
 * notifyListener. UI work is posted as Runnables through GameContext. saveToFile serializes the
 * whole object to a per-user file, and load reads it back.
 */
package com.branelia.sgqlz.uc.config;

import android.content.Context;

import com.branelia.sgqlz.uc.BattleRules;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.ChangeRecord;
import com.branelia.sgqlz.uc.model.CityData;
import com.branelia.sgqlz.uc.model.DeltaResponse;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.util.BattleStatCalc;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class BattleInfoCache implements Serializable
{
    /**
     * Maps a Long id to its fetched CityData; UpdateBattleDetailTask reads this map directly.
     */
    Map battleInfos = new HashMap();
    /**
     * Ids are only added after a contains check, so they stay unique; getMissingIds reports the
     * ones not yet in battleInfos.
     */
    public List battleIds = new ArrayList();
    /**
     * Holds the last value given to applyServerState and is saved with the cache.
     */
    public int state = 0;

    private BattleInfoCache()
    {
    }

    /**
     * With empty true this returns a new cache without touching storage; otherwise it reads the
     * file that saveToFile writes for the current user key. Any failure, such as a missing file,
     * gives an empty cache, so it never returns null.
     */
    public static BattleInfoCache load(boolean empty, Context context)
    {
        BattleInfoCache cache;

        if (empty)
        {
            cache = new BattleInfoCache();
        }
        else
        {
            try
            {
                ObjectInputStream stream = new ObjectInputStream(context.openFileInput("battleInfoCache_v1_" + SessionData.user.getUserKey()));
                cache = (BattleInfoCache)stream.readObject();
                stream.close();
            }
            catch (Exception e)
            {
                cache = new BattleInfoCache();
            }
        }

        return cache;
    }

    /**
     * Removes the id from both structures so neither keeps a stale entry.
     */
    private synchronized void removeById(long id)
    {
        this.battleInfos.remove(Long.valueOf(id));
        this.battleIds.remove(Long.valueOf(id));
    }

    /**
     * Lists the id only if it is new, then inserts or replaces the map entry, so saving the same
     * battle twice keeps one id and the newer data.
     */
    private synchronized void saveBattleInfo(CityData info)
    {
        if (!this.battleIds.contains(info.getId()))
        {
            this.battleIds.add(Long.valueOf(info.getId()));
        }

        this.battleInfos.put(info.getId(), info);
    }

    synchronized void saveAll(List infos)
    {
        Iterator iterator = infos.iterator();

        while (iterator.hasNext())
        {
            CityData info = (CityData)iterator.next();
            this.saveBattleInfo(info);
        }
    }

    /**
     * Returns null when the id is listed but its data has not been fetched yet.
     */
    final synchronized CityData getBattleInfo(long id)
    {
        return (CityData)this.battleInfos.get(Long.valueOf(id));
    }

    public static BattleInfoCache createEmpty()
    {
        return load(true, GameContext.current().getContext());
    }

    /**
     * Counts listed ids, including ones with no data loaded yet, so the result can exceed
     * getMap().size().
     */
    public final int count()
    {
        return this.battleIds.size();
    }

    public final List fetchBattleInfos(List ids) throws GameException
    {
        return this.fetchBattleInfos(ids, true);
    }

    /**
     * Makes one server query for the ids, which can throw GameException. With save false the cache
     * stays unchanged, so SyncBattleInfoTask can compare old and new data before it stores
     * anything.
     */
    public final List fetchBattleInfos(List ids, boolean save) throws GameException
    {
        List infos = ServerApi.getInstance().batchQueryUnits(ids);

        if (save)
        {
            this.saveAll(infos);
        }

        return infos;
    }

    public final void applyServerState(int newState, ChangeRecord[] changes)
    {
        int previousState = this.state;
        this.state = newState;

        // Null or empty changes only update state.
        if (changes != null && changes.length != 0)
        {
            List newIds = new ArrayList();
            List rewardIds = new ArrayList();
            List removedInfos = new ArrayList();

            for (int i = 0; i < changes.length; ++i)
            {
                byte type = changes[i].getType();
                long id = changes[i].getId().longValue();
                CityData removed;

                // Types 0 and 1 list an unseen id and queue it in newIds. Type 2 removes the entry
                // but keeps its old data for the sync task. Type 3 lists an unseen id and queues
                // it in rewardIds. Other types are ignored, and an id that is already listed is
                // not queued again.
                switch (type)
                {
                    case 0:
                    case 1:
                        if (!this.battleIds.contains(Long.valueOf(id)))
                        {
                            this.battleIds.add(Long.valueOf(id));
                            newIds.add(Long.valueOf(id));
                        }

                        break;

                    case 2:
                        // The data is read before removeById so that the removed battle can still
                        // be passed to SyncBattleInfoTask.
                        removed = this.getBattleInfo(id);

                        if (removed != null)
                        {
                            removedInfos.add(removed);
                        }

                        this.removeById(id);
                        break;

                    case 3:
                        if (!this.battleIds.contains(Long.valueOf(id)))
                        {
                            this.battleIds.add(Long.valueOf(id));
                            rewardIds.add(Long.valueOf(id));
                        }
                }
            }

            // The sync starts only when something needs fetching or reporting; for example, one
            // type 2 change for an id that was never fetched leaves all three lists empty and
            // starts nothing.
            if (!newIds.isEmpty() || !rewardIds.isEmpty() || !removedInfos.isEmpty())
            {
                (new SyncBattleInfoTask(this, newIds, rewardIds, removedInfos)).start2();
            }
        }
    }

    /**
     * Removes the entry locally right away, then posts a listener refresh and a
     * RemoveBattleInfoTask that clears notify-panel entries for this id.
     */
    public final void removeBattle(long id)
    {
        this.removeById(id);
        this.notifyListener();
        GameContext.current().post(new RemoveBattleInfoTask(this, id));
    }

    /**
     * Null is ignored; otherwise the data is stored and listeners are told.
     */
    public final void updateBattleInfo(CityData info)
    {
        if (info != null)
        {
            this.saveBattleInfo(info);
            this.notifyListener();
        }
    }

    /**
     * The copy happens in UpdateBattleDetailTask; null is ignored.
     */
    public final void updateDetail(WorldObject detail)
    {
        if (detail != null)
        {
            (new UpdateBattleDetailTask(this, detail)).start2();
        }
    }

    /**
     * Nonempty changes only add ids, whatever their type. Null or empty changes clear both
     * structures and notify listeners.
     */
    public final void applyDeltas(ChangeRecord[] changes)
    {
        if (changes != null && changes.length > 0)
        {
            for (int i = 0; i < changes.length; ++i)
            {
                long id = changes[i].getId().longValue();

                if (!this.battleIds.contains(Long.valueOf(id)))
                {
                    this.battleIds.add(Long.valueOf(id));
                }
            }

            // A full load of every listed id starts only when no data is cached at all; otherwise
            // the new ids stay without data until something else fetches them, such as the
            // getMissingIds step in SyncBattleInfoTask.
            if (!this.battleIds.isEmpty() && this.battleInfos.isEmpty())
            {
                (new LoadBattleInfoBatchTask(this, this.battleIds)).start2();
            }
        }
        else
        {
            this.battleIds.clear();
            this.battleInfos.clear();
            this.notifyListener();
        }
    }

    /**
     * Prunes in place every id that is 0, has no data, or fails BattleRules.isRunning(getPosX()),
     * dropping it from both structures. It then returns a new list of the map values, which
     * follows HashMap order rather than battleIds order.
     */
    public final synchronized List getActiveBattleInfos()
    {
        Iterator iterator = this.battleIds.iterator();

        while (iterator.hasNext())
        {
            long id = ((Long)iterator.next()).longValue();
            CityData info = (CityData)this.battleInfos.get(Long.valueOf(id));

            if (id == 0L || info == null || !BattleRules.isRunning(info.getPosX()))
            {
                iterator.remove();

                if (this.battleInfos.containsKey(Long.valueOf(id)))
                {
                    this.battleInfos.remove(Long.valueOf(id));
                }
            }
        }

        return new ArrayList(this.battleInfos.values());
    }

    /**
     * Returns the live map, not a copy, so changes made through it affect the cache.
     */
    public final Map getMap()
    {
        return this.battleInfos;
    }

    /**
     * Nothing changes when battleDeltas is null. loadInBackground is called directly, so fetching
     * runs on the calling thread, a GameException propagates to the caller, and this path never
     * calls notifyListener.
     */
    public final void reloadFromServer() throws GameException
    {
        DeltaResponse response = ServerApi.getInstance().queryTechProgress();

        if (response.battleDeltas != null)
        {
            List ids = new ArrayList();

            for (int i = 0; i < response.battleDeltas.length; ++i)
            {
                byte type = response.battleDeltas[i].getType();
                long id = response.battleDeltas[i].getId().longValue();

                // Types 0, 1 and 3 list the id and queue it, then fall into type 2. For example, a
                // type 1 delta for id 7 adds 7 to ids, removeById(7) drops it, and the batch load
                // saves it back with fresh data.
                switch (type)
                {
                    case 0:
                    case 1:
                    case 3:
                        if (!this.battleIds.contains(Long.valueOf(id)))
                        {
                            this.battleIds.add(Long.valueOf(id));
                        }

                        ids.add(Long.valueOf(id));

                    // no break: the entry is dropped here and cached again by the reload below
                    case 2:
                        this.removeById(id);
                }
            }

            (new LoadBattleInfoBatchTask(this, ids)).loadInBackground();
        }
    }

    /**
     * Before writing, each cached entry's count is set from BattleStatCalc.resolveState(posX,
     * posY). Mode 0 (Context.MODE_PRIVATE) replaces any earlier file with the name load reads, and
     * errors are only printed.
     */
    public final void saveToFile()
    {
        try
        {
            Iterator iterator = this.battleIds.iterator();

            while (iterator.hasNext())
            {
                long id = ((Long)iterator.next()).longValue();
                CityData info = (CityData)this.battleInfos.get(Long.valueOf(id));

                if (info != null)
                {
                    info.setCount(BattleStatCalc.resolveState(info.getPosX(), info.getPosY()));
                }
            }

            ObjectOutputStream stream = new ObjectOutputStream(GameContext.current().getContext().openFileOutput("battleInfoCache_v1_" + SessionData.user.getUserKey(), 0));
            stream.writeObject(this);
            stream.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns the listed ids that have no data yet, in list order.
     */
    public final List getMissingIds()
    {
        ArrayList missing = new ArrayList();
        Iterator iterator = this.battleIds.iterator();

        while (iterator.hasNext())
        {
            Long id = (Long)iterator.next();

            if (!this.battleInfos.containsKey(id))
            {
                missing.add(id);
            }
        }

        return missing;
    }

    /**
     * Only entries with posX 2 are resolved. If resolveState gives 3, the entry becomes posX 3
     * with posY 0, and notice 1 is posted when the current role id equals its getState() or
     * getFlag(). Nothing is saved or broadcast here.
     */
    public final void refreshStates()
    {
        Iterator iterator = this.battleIds.iterator();

        while (iterator.hasNext())
        {
            Long id = (Long)iterator.next();
            CityData info = this.getBattleInfo(id.longValue());

            if (info != null)
            {
                int resolvedState = info.getPosX();

                if (info.getPosX() == 2)
                {
                    resolvedState = BattleStatCalc.resolveState(info.getPosX(), info.getPosY());
                }

                if (resolvedState == 3 && info.getPosX() == 2)
                {
                    info.setPosX(3);
                    info.setPosY(0);

                    if (info.getState() == SessionData.user.getRoleId() || info.getFlag() == SessionData.user.getRoleId())
                    {
                        GameContext.current().getNotifyPanel().postBattleNotice(1, info);
                    }
                }
            }
        }
    }

    public final void notifyListener()
    {
        GameContext.current().post(new RefreshBattleTask(this));
    }
}
