/*
 * Lazily creates one shared TileCache. getInstance is synchronized, so threads racing on the first
 * call still get the same object.
 */
package com.branelia.sgqlz.uc.config;

/**
 * The single cache of map tiles; CacheManager takes it at start-up without loading anything.
 */
public final class TileCache {
    private static TileCache instance;

    private TileCache() {
    }

    public static synchronized TileCache getInstance() {
        if (instance == null) {
            instance = new TileCache();
        }
        return instance;
    }
}
