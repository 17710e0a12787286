/*
 * A Runnable that, when run, touches twelve tables held as static fields of CacheManager in a
 * fixed order. It calls loadOnce on some of them and ensureLoaded on the others, so every listed
 * table is asked to load in one pass.
 */
package com.branelia.sgqlz.uc.config;

final class CacheResetTask implements Runnable {
    @Override
    public void run() {
        CacheManager.npcClientPropTable.loadOnce();
        CacheManager.requirementTable.ensureLoaded();
        CacheManager.buildingEffectTable.ensureLoaded();
        CacheManager.heroLevelupTable.ensureLoaded();
        CacheManager.questEffectTable.ensureLoaded();
        CacheManager.holyFiefTable.loadOnce();
        CacheManager.zoneClientPropTable.loadOnce();
        CacheManager.holyPropTable.loadOnce();
        CacheManager.heroEvolveTable.loadOnce();
        CacheManager.manorReviveTable.ensureLoaded();
        CacheManager.equipmentForgeEffectTable.loadOnce();
        CacheManager.errorCodeCache.loadOnce();
    }
}
