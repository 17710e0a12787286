/*
 * Represents an item id with a count and its ItemTemplate, looked up from
 * CacheManager.propTroopTable. Entries are read from an ItemListMessage6 response and written back
 * as AttributeEntry lists. parseItem is the shared step that drops low ids and attaches the
 * template.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.message2.AttributeEntry;
import com.branelia.sgqlz.uc.message2.ItemListMessage6;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class LimitEntry implements Serializable {
    private int id;

    private int count;

    private ItemTemplate detail;

    private LimitEntry() {
    }

    /**
     * An id of -1 skips the template lookup and leaves detail null; any other id is looked up, and
     * a failing lookup propagates as a GameException.
     */
    public LimitEntry(int id, int count) throws GameException {
        this.id = id;
        this.count = count;
        if (this.id != -1)
            this.detail = ((ItemTemplate)CacheManager.propTroopTable
                    .get(Integer.valueOf(id)));
    }

    // Ids below 100 are not parsed into entries
    private static LimitEntry parseItem(AttributeEntry item)
            throws GameException {
        LimitEntry entry;
        // Example: type 99 yields null and the caller drops it, while type 100 becomes an entry
        // with that value as its count.
        if (item.getType().intValue() < 100) {
            entry = null;
        } else {
            entry = new LimitEntry();
            entry.id = item.getType().intValue();
            entry.count = item.getValue().intValue();
            entry.detail = (ItemTemplate)CacheManager.propTroopTable
                    .get(item.getType());
        }

        return entry;
    }

    public static List listFromResponse(
            ItemListMessage6 response)
            throws GameException {
        ArrayList list = new ArrayList();

        // A null response gives an empty list rather than an exception.
        if (response != null)
            for (AttributeEntry item : response
                    .getItems()) {
                LimitEntry entry = parseItem(item);
                if (entry != null)
                    list.add(entry);
            }
        return list;
    }

    public static List toMessages(List entries) {
        ArrayList list = new ArrayList();
        if ((entries != null) && (!entries.isEmpty()))
            for (LimitEntry entry : (List<LimitEntry>)entries) {
                // Entries with a zero or negative count are not sent, and a null or empty input
                // returns an empty list. Example: counts 3, 0 and -1 give one message.
                if (entry.count <= 0)
                    continue;
                AttributeEntry item = new AttributeEntry();
                item.setType(Integer.valueOf(entry.id));
                item.setValue(Integer.valueOf(entry.count));
                list.add(item);
            }
        return list;
    }

    public static List listFromResponseFiltered(
            ItemListMessage6 response)
            throws GameException {
        ArrayList list = new ArrayList();
        if (response != null)
            for (AttributeEntry item : response
                    .getItems()) {
                // This differs from listFromResponse only by dropping items whose value is zero or
                // less before they are parsed.
                if (item.getValue().intValue() <= 0)
                    continue;
                LimitEntry entry = parseItem(item);
                if (entry != null)
                    list.add(entry);
            }
        return list;
    }

    public final int getId() {
        return this.id;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final void addCount(int amount) {
        this.count += amount;
    }

    public final ItemTemplate getDetail() {
        return this.detail;
    }

    public final LimitEntry copy() {
        // The copy shares the same ItemTemplate reference.
        LimitEntry entry = new LimitEntry();
        entry.id = this.id;
        entry.count = this.count;
        entry.detail = this.detail;
        return entry;
    }

    @Override
    public final boolean equals(Object object) {
        // Entries are equal when id and count match; the template is not compared.
        boolean bool = false;
        if ((object != null) && ((object instanceof LimitEntry))) {
            LimitEntry other = (LimitEntry)object;
            if ((other.id == this.id)
                    && (other.count == this.count))
                bool = true;
        }
        return bool;
    }
}
