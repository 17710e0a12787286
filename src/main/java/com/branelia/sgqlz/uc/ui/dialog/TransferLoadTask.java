/*
 * Background load for GuardTransferDialog. loadInBackground writes guardData and guardRequest into
 * the dialog and refreshes the guarded object's troops. On success, onDataLoaded sets the title
 * and buttons and lays out the dialog. loadGuard starts this task only after storing guard, which
 * must be set before the task runs.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.ShopSlot;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

final class TransferLoadTask extends AsyncInvoker {
    final GuardTransferDialog owner;

    private TransferLoadTask(GuardTransferDialog dialog) {
        this.owner = dialog;
    }

    TransferLoadTask(GuardTransferDialog dialog, byte b) {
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
        // An invalid defender id skips both lookups, leaving guardData and guardRequest as they
        // were.
        if (!ArmyInfo.isInvalidId(this.owner.guard.getDefenderId())) {
            if (this.owner.guard.isPlayerCity()) {
                if (SessionData.user.isTechMaxed()) {
                    SessionData.techManager.refresh(false);
                    ShopSlot slot = SessionData.techManager.getCurrent();
                    if (slot != null) {
                        this.owner.guardData = slot.getRuleSet();
                    }
                }
            } else {
                // guardRequest is set only for objects that are not player cities; DeployScreen
                // receives it either way when a button is tapped.
                this.owner.guardRequest = ServerApi.getInstance().queryLootTable(this.owner.guard.getDefenderId(), 1284L);
                if (this.owner.guardRequest.isHighValue()) {
                    this.owner.guardData = CacheManager.familyCache.getFamily(this.owner.guardRequest.getLabel().intValue());
                }
            }
        }
        this.owner.guard.refreshTroops();
    }

    @Override
    protected final void onSuccess() {
        this.owner.onDataLoaded();
    }
}
