/*
 * Keeps a group's support records, most recently added first, along with an id, timestamp and
 * count, and totals them two ways: sumPower adds each record's cost, while sumTotalPower adds the
 * counts of every LimitEntry in each record's target group. clear empties the records and resets
 * count and timestamp but keeps the id.
 */
package com.branelia.sgqlz.uc.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class TroopGroup implements Serializable {

    private long id;

    private long timestamp;

    private int count;

    private List entries;

    {
        // Initialised here so entries is set for any constructor.
        entries = new ArrayList();
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void addEntry(SupportRecord entry) {
        // Inserting at index 0 puts the latest entry first.
        entries.add(0, entry);
    }

    public final List getEntries() {
        return entries;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final int sumPower() {

        int power = 0;

        for (final SupportRecord item : (List<SupportRecord>) entries) {
            // Two records costing 10 and 5 give 15.
            power += item.getCost();
        }
        return power;
    }

    public final int sumTotalPower() {

        int power = 0;

        TroopGroup2 troops = null;
        List items = null;

        for (final SupportRecord record : (List<SupportRecord>) entries) {

            troops = record.getTarget();

            // Records with no target add nothing.
            if (troops != null) {

                items = troops.getItems();

                for (Object obj : items) {
                    final LimitEntry entry = (LimitEntry) obj;
                    final int count = entry.getCount();
                    power += count;
                }
            }
        }

        return power;
    }

    public final void clear() {
        entries.clear();
        count = 0;
        timestamp = 0L;
    }
}
