/*
 * Loads hero_abandon_exp_to_item.csv into the CsvCache entries map, keyed by each row's exp. It
 * offers a linear lookup by item id and a list of all rows sorted by exp, highest first.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.HeroAbandonExp;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AbandonExpToItemTable extends CsvCache {
    /**
     * Scans the cached entries in the map's iteration order and returns the first row whose item
     * id matches, or null when none does. If two rows share an item id, the map order decides
     * which one is returned.
     */
    public final HeroAbandonExp findByItemId(int itemId) {
        HeroAbandonExp itemExp = null;
        for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
            HeroAbandonExp value = (HeroAbandonExp) entry.getValue();
            if (value.getItemId() == itemId) {
                itemExp = (HeroAbandonExp) entry.getValue();
                break;
            }
        }
        return itemExp;
    }

    @Override
    public final Object getKey(Object value) {
        return ((HeroAbandonExp)value).getExp();
    }

    @Override
    public final Object parseRow(String row) {
        StringBuilder data = new StringBuilder(row);
        HeroAbandonExp entry = new HeroAbandonExp();
        // Exp comes first and item id second; both reads take from one shared builder, so swapping
        // the calls would swap the fields.
        entry.setExp(TextUtil.readInt(data));
        entry.setItemId(TextUtil.readInt(data));
        return entry;
    }

    @Override
    public final String getFileName() {
        return "hero_abandon_exp_to_item.csv";
    }

    @Override
    public final List getAll() {
        Set entries = this.entries.entrySet();
        List list = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) entries){
            list.add(entry.getValue());
        }
        // The sort runs on a fresh list, so the cache's own entries keep their order.
        Collections.sort(list, new AbandonExpComparator(this));
        return list;
    }
}
