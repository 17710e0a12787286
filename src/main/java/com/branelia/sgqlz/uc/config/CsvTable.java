/*
 * Loads a CSV file into rows kept both in file order and in groups keyed by a first key, each
 * group sorted by a second key. Lookups work by group, by exact key pair or by the nearest lower
 * second key. reload parses through a throwaway CsvCache and swaps in both collections only at the
 * end. A subclass must override getFileName and one parser name, because the parser chain ends in
 * parse, which returns null.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.error.GameException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * A table whose rows are grouped under a first key and ordered inside each group by a second key.
 * The files are read the way CsvCache reads them.
 *
 * Tables name their two key functions in several ways. Each name below hands on to the next one of
 * its kind, so a table overrides the pair it uses and the other names reach it: the first key is
 * getKey, getPrimaryKey, getGroupKey, getMinKey, getFirstKey, getLevel, getStart or getSortKey; the
 * second key is getSubKey, getSecondaryKey, getMaxKey, getSecondKey, getValue, getEnd, getId,
 * getCostKey or getSortKey. The same goes for the row parser: parseRow, parseRecord, parseLine or
 * parse.
 */
public abstract class CsvTable {
    // first key -> rows of the group, in second key order
    protected HashMap entries = new HashMap();
    // every row, in file order
    protected ArrayList rows = new ArrayList();

    public abstract String getFileName();

    public Object parseRow(String line) {
        return parseRecord(line);
    }

    public Object parseRecord(String line) {
        return parseLine(line);
    }

    public Object parseLine(String line) {
        return parse(line);
    }

    public Object parse(String line) {
        return null;
    }

    public long getKey(Object row) {
        return getPrimaryKey(row);
    }

    public long getPrimaryKey(Object row) {
        return getGroupKey(row);
    }

    public long getGroupKey(Object row) {
        return getMinKey(row);
    }

    public long getMinKey(Object row) {
        return getFirstKey(row);
    }

    public long getFirstKey(Object row) {
        return getLevel(row);
    }

    public long getLevel(Object row) {
        return getStart(row);
    }

    public long getStart(Object row) {
        return getSortKey(row);
    }

    public long getSubKey(Object row) {
        return getSecondaryKey(row);
    }

    public long getSecondaryKey(Object row) {
        return getMaxKey(row);
    }

    public long getMaxKey(Object row) {
        return getSecondKey(row);
    }

    public long getSecondKey(Object row) {
        return getValue(row);
    }

    public long getValue(Object row) {
        return getEnd(row);
    }

    public long getEnd(Object row) {
        return getId(row);
    }

    public long getId(Object row) {
        return getCostKey(row);
    }

    public long getCostKey(Object row) {
        return getSortKey(row);
    }

    /**
     * This is the end of both key chains. A table that overrides only a first key name leaves
     * every second key at 0, and one that overrides nothing puts every row in group 0.
     */
    public long getSortKey(Object row) {
        return 0;
    }

    protected static long packKey(int high, int low) {
        return CsvCache.packKey(high, low);
    }

    public synchronized void load() throws GameException {
        reload();
    }

    /**
     * Reads the file again. Rows keep the file order; each group is sorted by the second key, rows
     * with equal second keys keeping the file order.
     */
    public synchronized void reload() throws GameException {
        // The anonymous CsvCache borrows this table's file name and parser; its addLine appends
        // each parsed line to read, so rows arrive in the order load hands them over.
        final ArrayList read = new ArrayList();
        final CsvTable table = this;
        new CsvCache() {
            public Object getKey(Object value) {
                return value;
            }

            public Object parseRow(String row) {
                return table.parseRow(row);
            }

            public String getFileName() {
                return table.getFileName();
            }

            protected void addLine(String line) {
                read.add(parseRow(line));
            }
        }.load();
        HashMap groups = new HashMap();
        for (int i = 0; i < read.size(); i++) {
            Object row = read.get(i);
            // getKey follows the first key chain; the Long boxing here must match the Long lookups
            // in getList.
            Long key = Long.valueOf(getKey(row));
            List group = (List) groups.get(key);
            if (group == null) {
                group = new ArrayList();
                groups.put(key, group);
            }
            group.add(row);
        }
        Comparator order = new Comparator() {
            public int compare(Object first, Object second) {
                long a = getSubKey(first);
                long b = getSubKey(second);
                // Compares rather than returning a - b, which is a long and could overflow or not
                // fit compare's int result.
                return a < b ? -1 : (a == b ? 0 : 1);
            }
        };
        for (Object group : groups.values()) {
            // Collections.sort is stable, so rows with equal second keys keep their file order.
            Collections.sort((List) group, order);
        }
        // Both fields change only after the whole file has been parsed; if load throws, the
        // previous contents stay.
        rows = read;
        entries = groups;
    }

    /**
     * The rows of the group, in second key order; an empty list when the group has none.
     */
    public List getList(long key) {
        List group = (List) entries.get(Long.valueOf(key));
        // The group returned is the table's own list, so callers must not change it; a fresh empty
        // list is made for a missing group.
        return group == null ? new ArrayList() : group;
    }

    /**
     * The row of the group whose second key is the highest not above the given one, or null.
     */
    public Object getRange(long key, long subKey) {
        Object found = null;
        List group = getList(key);
        for (int i = 0; i < group.size(); i++) {
            // Groups are sorted ascending, so the first larger key ends the search; for example,
            // second keys 1, 5 and 10 give the row of 5 for 7 and null for 0.
            if (getSubKey(group.get(i)) > subKey) {
                break;
            }
            found = group.get(i);
        }
        return found;
    }

    /**
     * The row with exactly these two keys, or null.
     */
    public Object find(long key, long subKey) {
        List group = getList(key);
        for (int i = 0; i < group.size(); i++) {
            // When several rows share the second key, the first in file order is returned.
            if (getSubKey(group.get(i)) == subKey) {
                return group.get(i);
            }
        }
        return null;
    }

    public List getAll() {
        // Returns a copy, so callers can change the list without touching rows.
        return new ArrayList(rows);
    }
}
