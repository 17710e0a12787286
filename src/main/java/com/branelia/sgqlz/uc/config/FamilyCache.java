/*
 * Caches family records (WorldObjectInfo) in an LruCache of 100 entries keyed by getTypeId(), and
 * asks the server through queryCraftingTargets for ids it does not have. getFamily fetches a
 * single id, getFamilies fetches the missing ids in batches of 10, and updateFamily merges new
 * data into an object that is already cached.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.WorldObjectInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FamilyCache
{
    private int capacity = 100;
    private LruCache cache;

    public FamilyCache()
    {
        this.cache = new LruCache(this.capacity);
    }

    private void cacheInfo(WorldObjectInfo info)
    {
        this.cache.put(Integer.valueOf(info.getTypeId()), info);
    }

    /**
     * A cache miss costs one server call. An empty reply throws GameException with the id in its
     * message; otherwise the first result is cached under its own type id.
     */
    public final WorldObjectInfo getFamily(int id) throws GameException
    {
        WorldObjectInfo info = (WorldObjectInfo)this.cache.get(Integer.valueOf(id));

        if (info == null)
        {
            ArrayList ids = new ArrayList();
            ids.add(Integer.valueOf(id));
            List fetched = ServerApi.getInstance().queryCraftingTargets(ids);

            if (fetched.size() == 0)
            {
                throw new GameException("\u627e\u4e0d\u5230\u5bb6\u65cf\uff0cID " + id);
            }

            info = (WorldObjectInfo)fetched.get(0);
            this.cacheInfo(info);
        }

        return info;
    }

    /**
     * Cached records come first, followed by fetched ones in server order, so the result does not
     * follow the input order. Missing ids go out in batches of 10; for example, 23 missing ids
     * give batches [0,10), [10,20) and [20,23). Ids the server does not return are left out
     * without error.
     */
    public final List getFamilies(List ids) throws GameException
    {
        ArrayList families = new ArrayList();
        ArrayList missingIds = new ArrayList();
        Iterator idIterator = ids.iterator();

        while (idIterator.hasNext())
        {
            Integer id = (Integer)idIterator.next();
            WorldObjectInfo cached = (WorldObjectInfo)this.cache.get(id);

            if (cached != null)
            {
                families.add(cached);
            }
            else
            {
                missingIds.add(id);
            }
        }

        if (missingIds.size() == 0)
        {
            return families;
        }
        else
        {
            int batchSize = 10;
            int start = 0;

            while (start < missingIds.size())
            {
                List batch;
                List fetched;

                if (start + batchSize <= missingIds.size())
                {
                    batch = missingIds.subList(start, start + batchSize);
                    fetched = ServerApi.getInstance().queryCraftingTargets(batch);
                    start += batchSize;
                }
                else
                {
                    batch = missingIds.subList(start, missingIds.size());
                    fetched = ServerApi.getInstance().queryCraftingTargets(batch);
                    start = missingIds.size();
                }

                // A null or empty batch reply adds nothing, and the loop continues.
                if (fetched != null && !fetched.isEmpty())
                {
                    Iterator fetchedIterator = fetched.iterator();

                    while (fetchedIterator.hasNext())
                    {
                        WorldObjectInfo info = (WorldObjectInfo)fetchedIterator.next();
                        families.add(info);
                        this.cacheInfo(info);
                    }
                }
            }

            return families;
        }
    }

    /**
     * Null is ignored. A cached record is changed in place, so every holder of that object sees
     * the new stage, state and name, while its other fields keep their old values.
     */
    public final void updateFamily(WorldObjectInfo info)
    {
        if (info != null)
        {
            WorldObjectInfo cached = (WorldObjectInfo)this.cache.get(Integer.valueOf(info.getTypeId()));

            if (cached != null)
            {
                cached.setStage(info.getStage());
                cached.setState(info.getState());
                // The sub-state value is set from the new info.
                cached.setSubStateValue(info.getSubStateValue());
                cached.setName(info.getName());
            }
            else
            {
                this.cacheInfo(info);
            }
        }
    }
}
