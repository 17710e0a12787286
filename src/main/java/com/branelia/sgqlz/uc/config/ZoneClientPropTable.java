/*
 * Loads rectangular zones and returns the value of the zone containing a map tile. put stores rows
 * in a plain list instead of keyed storage, so getKey returns null.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.ArrayList;
import java.util.Iterator;

// config records: (not directly keyed; static row collection)
public final class ZoneClientPropTable extends LazyDataTable {
    protected ArrayList zoneEntries = new ArrayList();

    public int findZoneValue(long mapTileId) {
        if (!isLoaded()) {
            return 0;
        }
        // high 32 bits hold x, low 32 bits hold y
        int tileX = (int) (mapTileId >> 32);
        // The mask keeps the low 32 bits, so for (5L << 32) | 7 the tile is x 5, y 7.
        int tileY = (int) (-1 & mapTileId);
        // Zones are scanned in file order, and the first half-open rectangle (min inclusive, max
        // exclusive) that holds the tile wins. The method also returns 0 before loading or when no
        // zone matches.
        Iterator it = this.zoneEntries.iterator();
        while (it.hasNext()) {
            ZoneEntry obj = (ZoneEntry) it.next();
            if (obj.minX <= tileX && obj.maxX > tileX && obj.minY <= tileY && obj.maxY > tileY) {
                return obj.value;
            }
        }
        return 0;
    }

    @Override
    public Object getKey(Object obj) {
        return null;
    }

    @Override
    public Object parseRow(String line) {
        ZoneEntry obj = new ZoneEntry(this, (byte) 0);
        StringBuilder sb = new StringBuilder(line);
        // Each coordinate is divided by tileSize, then by 4, with integer truncation, so with
        // tileSize 32 a value of 1000 becomes 31 and then 7.
        obj.minX = (TextUtil.readInt(sb) / GameContext.tileSize) / 4;
        obj.maxX = (TextUtil.readInt(sb) / GameContext.tileSize) / 4;
        obj.minY = (TextUtil.readInt(sb) / GameContext.tileSize) / 4;
        obj.maxY = (TextUtil.readInt(sb) / GameContext.tileSize) / 4;
        obj.value = TextUtil.readInt(sb);
        return obj;
    }

    @Override
    public String getFileName() {
        return "prop_zone_client.csv";
    }

    @Override
    protected void put(Object obj) {
        this.zoneEntries.add((ZoneEntry) obj);
    }
}
