/*
 * Keeps a static cache of the TypeConfig for the type id held in currentType.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;

public final class ConfigHolder {
    public static int currentType;

    public static int slotIndex;

    public static int slotCount;

    private static TypeConfig cached;

    public static TypeConfig getConfig() {
        // Reloads from worldLevelPropTable when nothing is cached or the cached typeId differs
        // from currentType, which is narrowed to a byte for the key. If the lookup throws, the
        // trace is printed and the old cached value, possibly null, is returned.
        if ((cached == null) || (cached.getTypeId() != currentType))
            try {
                cached = (TypeConfig)CacheManager.worldLevelPropTable.get(Byte
                        .valueOf((byte)currentType));
            } catch (GameException e) {
                e.printStackTrace();
            }
        return cached;
    }
}
