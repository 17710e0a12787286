/*
 * Keeps equipment in lists keyed by each piece's template type byte. load fetches a delta response
 * from ServerApi, and applyChanges replays its records. Types 0, 1 and 3 upsert by uid; type 2
 * removes through equals, which EquipmentInfo bases on uid. getListByType creates buckets lazily,
 * so even lookups and removals add empty lists.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.api.ServerApi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EquipmentBag {
    private HashMap itemsByType = new HashMap();

    /**
     * Builds a fresh list on each call, in the HashMap's iteration order, so the order across
     * types is unspecified. Changing the returned list does not change the bag, but the pieces
     * themselves are shared.
     */
    public final List getAll() {
        List all = new ArrayList();

        for (Map.Entry entry : (Set<Map.Entry>) itemsByType.entrySet()) {
            all.addAll((Collection) entry.getValue());
        }
        return all;
    }

    /**
     * The key is autoboxed to Byte. The returned list is the live bucket, so adding to it changes
     * the bag.
     */
    public final List getListByType(byte typeId) {
        if (!itemsByType.containsKey(typeId)) {
            itemsByType.put(typeId, new ArrayList());
        }
        return (List) itemsByType.get(typeId);
    }

    public final void addItem(EquipmentInfo equip) {
        getListByType(equip.getTemplate().getType()).add(equip);
    }

    /**
     * The piece takes the place of the one with its uid, else is added (upsert).
     */
    public final void add(EquipmentInfo equip) {
        upsert(equip);
    }

    /**
     * Records are applied in array order, so a later record for the same uid wins. Types outside 0
     * to 3 are ignored, and a null array throws NullPointerException.
     */
    public final void applyChanges(ChangeRecord[] records) {
        for (int i = 0; i < records.length; i++) {
            ChangeRecord record = records[i];
            switch (record.getType()) {
            case 0:
            case 1:
            case 3:
                upsert((EquipmentInfo) record.getValue());
                break;
            case 2:
                removeItem((EquipmentInfo) record.getValue());
            }
        }
    }

    /**
     * Stops at the first match. A uid of 0 or less returns false without scanning.
     */
    public final boolean removeById(long uid) {
        if (uid > 0L) {
            for (Map.Entry entry : (Set<Map.Entry>) itemsByType.entrySet()) {
                for (Iterator it = ((List) entry.getValue()).iterator(); it
                        .hasNext();) {
                    EquipmentInfo equip = (EquipmentInfo) it.next();
                    if (equip.getUid() == uid) {
                        it.remove();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final void load() throws GameException {
        DeltaResponse resp = ServerApi.getInstance().queryHeroPool();
        if (resp.rewards != null) {
            applyChanges(resp.rewards);
        }
    }

    /**
     * Searches only the bucket for the incoming piece's type. A stored piece with the same uid is
     * updated in place through copyFrom, so references held elsewhere see the new state; otherwise
     * the incoming object itself is stored.
     */
    public final void upsert(EquipmentInfo equip) {
        List bucket = getListByType(equip.getTemplate().getType());
        for (Iterator it = bucket.iterator(); it.hasNext();) {
            EquipmentInfo existing = (EquipmentInfo) it.next();
            if (existing.getUid() == equip.getUid()) {
                existing.copyFrom(equip);
                return;
            }
        }
        bucket.add(equip);
    }

    /**
     * List.remove uses EquipmentInfo.equals, which compares uid only, so any instance with the
     * same uid removes the stored one. A missing bucket is created empty first.
     */
    public final boolean removeItem(EquipmentInfo equip) {
        if (equip == null) {
            return false;
        }
        return getListByType(equip.getTemplate().getType())
                .remove(equip);
    }
}
