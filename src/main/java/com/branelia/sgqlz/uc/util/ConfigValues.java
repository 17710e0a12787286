package com.branelia.sgqlz.uc.util;

import com.branelia.sgqlz.uc.config.CacheManager;

/**
 * 配置值集合
 */
public final class ConfigValues {

    /**
     * 获取slotA配置数值
     *
     * @return int
     *
     */
    public static int getConfigSlotA() {
        // Returns configured value 1409/26.
        return CacheManager.biCache.getInt(1409, 26);
    }

    /**
     * 获取slotB配置数值
     *
     * @return int
     *
     */
    public static int getConfigSlotB() {
        // Slots B and C read entries 1 and 2 of config group 1518.
        return CacheManager.biCache.getInt(1518, 1);
    }

    /**
     * 获取slotC配置数值
     *
     * @return int
     *
     */
    public static int getConfigSlotC() {
        return CacheManager.biCache.getInt(1518, 2);
    }

    /**
     * 获取slotD配置数值
     *
     * @return int
     *
     */
    public static int getConfigSlotD() {
        return CacheManager.biCache.getInt(1519, 1);
    }

}
