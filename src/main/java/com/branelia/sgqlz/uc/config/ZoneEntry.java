/*
 * Holds one zone's tile bounds and value, and orders zones by minY, then by minX.
 */
package com.branelia.sgqlz.uc.config;

// plain data holder
final class ZoneEntry implements Comparable {
    int minX;
    int maxX;
    int minY;
    int maxY;
    int value;
    final ZoneClientPropTable table;

    private ZoneEntry(ZoneClientPropTable table) {
        this.table = table;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    ZoneEntry(ZoneClientPropTable table, byte b) {
        this(table);
    }

    @Override
    public int compareTo(Object obj) {
        ZoneEntry other = (ZoneEntry) obj;
        if (this.minY == other.minY) {
            return this.minX - other.minX;
        }
        return this.minY - other.minY;
    }
}
