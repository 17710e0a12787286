/*
 * Parses event_entry.csv rows into ItemInfo objects keyed by id. getVisibleEvents then picks the
 * ones to show and orders them by level.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.ItemInfo;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class EventEntryCache extends CsvCache {
    public final Object getKey(Object value) {
        return ((ItemInfo) value).getId();
    }

    public final Object parseRow(String row) {
        StringBuilder line = new StringBuilder(row);
        ItemInfo entry = new ItemInfo();
        entry.setId(TextUtil.nextInt(line));
        entry.setCount(TextUtil.nextInt(line));
        entry.setCost(TextUtil.nextInt(line));
        entry.setSlot(TextUtil.nextInt(line));
        entry.setDescription(TextUtil.nextString(line));
        // Enabled only when the column is exactly 1; any other number gives false.
        entry.setEnabled(1 == TextUtil.nextInt(line));
        entry.setSubtitle(TextUtil.nextString(line));
        entry.setIconName(TextUtil.nextString(line));
        entry.setTitle(TextUtil.nextString(line));
        entry.setLevel(TextUtil.nextInt(line));
        entry.setLabel(TextUtil.nextString(line));
        return entry;
    }

    public final String getFileName() {
        return "event_entry.csv";
    }

    /**
     * An entry with a nonzero cost is kept only if SessionData.findTaskByType(cost) finds a task.
     * With cost 0, id 999 is always kept, and any other entry is kept when its count is 0 or
     * activityTable.isOpen(count) is true. Kept entries are sorted by ascending level into a new
     * list.
     */
    public final List getVisibleEvents() {
        // This local list shadows the field, which is read below as this.entries.
        List entries = new ArrayList();
        Iterator iterator = this.entries.entrySet().iterator();

        // The outer loop runs once, because its body always returns.
        while (true) {
            while (iterator.hasNext()) {
                Map.Entry obj = (Map.Entry) iterator.next();
                ItemInfo entry = (ItemInfo) obj.getValue();
                boolean accept = false;
                if (entry.getCost() != 0) {
                    accept = SessionData.findTaskByType(entry.getCost()) != null;
                } else {
                    if ((999 == entry.getId())) {
                        accept = true;
                    } else if (CacheManager.activityTable.isOpen(entry.getCount())
                            || entry.getCount() == 0) {
                        accept = true;
                    }
                }
                if (accept)
                    entries.add(entry);
            }
            Collections.sort(entries, new EventEntryComparator(this));
            return entries;
        }
    }
}
