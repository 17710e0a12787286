package com.branelia.sgqlz.uc.config;

final class CacheResetTask implements Runnable {
    @Override
    public void run() {
        GameConfig.primaryCache.reset();
        GameConfig.listTable.ensureLoaded();
        GameConfig.detailTable.ensureLoaded();
        GameConfig.stateTable.ensureLoaded();
        GameConfig.settingsTable.ensureLoaded();
        GameConfig.recordCache.reset();
        GameConfig.entryCache.reset();
        GameConfig.infoCache.reset();
        GameConfig.extraCache.reset();
        GameConfig.auxTable.ensureLoaded();
        GameConfig.optionCache.reset();
        GameConfig.sharedCache.resetAll();
    }
}
