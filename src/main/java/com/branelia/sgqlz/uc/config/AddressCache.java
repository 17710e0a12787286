/*
 * fetch checks the LRU first. Only on a miss does it ask a Geocoder, built on GameContext's
 * context with Locale.CHINA, for one result, and it caches the first hit. Empty results and IO
 * failures are not cached, so the same tile is looked up again on the next call. getCached never
 * starts a lookup.
 */
package com.branelia.sgqlz.uc.config;

import android.location.Address;
import android.location.Geocoder;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.util.MapTileUtil;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Caches the address of map tiles in an LRU of 500 entries; a miss is looked up with the
 * platform geocoder at the tile's centre.
 */
public final class AddressCache {
    private int capacity = 500;
    private LruCache cache;

    public AddressCache() {
        this.cache = new LruCache(this.capacity);
    }

    // The cached address of the tile, or null; never looks it up.
    public final Address getCached(long tile) {
        return (Address) this.cache.get(Long.valueOf(tile));
    }

    /**
     * The address of the tile, looked up when it is not cached; null when the geocoder finds
     * nothing or fails.
     */
    public final Address fetch(long tile) {
        Address address = getCached(tile);
        if (address == null) {
            try {
                // The tile centre comes as integers scaled by one million, so dividing by 1.0E6
                // gives degrees, e.g. 39904000 becomes 39.904. getFromLocation blocks until the
                // lookup ends.
                List found = new Geocoder(GameContext.getInstance().getContext(), Locale.CHINA)
                        .getFromLocation(MapTileUtil.tileCenterLatitude(tile) / 1.0E6,
                                MapTileUtil.tileCenterLongitude(tile) / 1.0E6, 1);
                if (found != null && !found.isEmpty()) {
                    address = (Address) found.get(0);
                    this.cache.put(Long.valueOf(tile), address);
                }
            } catch (IOException e) {
                // An IOException, such as a failed network lookup, yields null for this call only.
                address = null;
            }
        }
        return address;
    }
}
