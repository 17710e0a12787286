/*
 * Orders ItemInfo entries by ascending level as first level minus second; levels 3 and 7 give -4,
 * so 3 sorts first.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.ItemInfo;

import java.util.Comparator;

final class EventEntryComparator implements Comparator {
    final EventEntryCache owner;

    EventEntryComparator(EventEntryCache cache) {
        owner = cache;
    }

    @Override
    public final int compare(Object o, Object o1) {
        ItemInfo entry1 = (ItemInfo) o;
        ItemInfo entry2 = (ItemInfo) o1;
        return entry1.getLevel() - entry2.getLevel();
    }
}
