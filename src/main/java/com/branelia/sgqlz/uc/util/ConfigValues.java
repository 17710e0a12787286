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
        return CacheManager.dictTable.getInt(1409, 26);
    }

    /**
     * 获取slotB配置数值
     *
     * @return int
     *
     */
    public static int getConfigSlotB() {
        // Slots B and C read entries 1 and 2 of config group 1518.
        return CacheManager.dictTable.getInt(1518, 1);
    }

    /**
     * 获取slotC配置数值
     *
     * @return int
     *
     */
    public static int getConfigSlotC() {
        return CacheManager.dictTable.getInt(1518, 2);
    }

    /**
     * 获取slotD配置数值
     *
     * @return int
     *
     */
    public static int getConfigSlotD() {
        return CacheManager.dictTable.getInt(1519, 1);
    }

    /**
     * 获取可通关的最高等级
     *
     * @return int
     *
     */
    public static int getMaxPassLevel() {
        // Read from entry 46 of config group 1409, next to the daily battle allowance (45).
        return CacheManager.dictTable.getInt(1409, 46);
    }

}
