package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.ShopSlot;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

final class DataLoadTask extends AsyncInvoker {
    final FiefBuildDialog owner;

    private DataLoadTask(FiefBuildDialog dialog) {
        this.owner = dialog;
    }

    DataLoadTask(FiefBuildDialog dialog, byte b) {
        this(dialog);
    }

    @Override
    protected final String getLoadingText() {
        return "";
    }

    @Override
    protected final String getFailText() {
        return "";
    }

    @Override
    protected final void loadInBackground() throws GameException {
        if (!ArmyInfo.isInvalidId(this.owner.worldObject.getDefenderId())) {
            if (this.owner.worldObject.isPlayerCity()) {
                if (SessionData.user.isTechMaxed()) {
                    SessionData.techManager.refresh(false);
                    ShopSlot slot = SessionData.techManager.getCurrent();
                    if (slot != null) {
                        this.owner.ruleSet = slot.getRuleSet();
                    }
                }
            } else {
                this.owner.target = ServerApi.getInstance().queryLootTable(this.owner.worldObject.getDefenderId(), 1284L);
                if (this.owner.target.isHighValue().isActive()) {
                    this.owner.ruleSet = CacheManager.infoCache.get(this.owner.target.getLabel().intValue());
                }
            }
        }
        this.owner.worldObject.refreshTroops();
    }

    @Override
    protected final void onSuccess() {
        this.owner.onDataLoaded();
    }
}
