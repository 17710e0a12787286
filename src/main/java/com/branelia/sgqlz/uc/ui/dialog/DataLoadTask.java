/*
 * Background load for FiefBuildDialog, with the same steps TransferLoadTask takes for
 * GuardTransferDialog. loadInBackground writes ruleSet and armyInfo2 straight into the owner's
 * fields and refreshes the fief's troops. onSuccess then has the dialog rebuild its buttons from
 * those fields.
 */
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
        // With an invalid defender id, no rule set or loot table is fetched, and only the troop
        // refresh below runs.
        if (!ArmyInfo.isInvalidId(this.owner.fief.getDefenderId())) {
            if (this.owner.fief.isPlayerCity()) {
                if (SessionData.user.isTechMaxed()) {
                    SessionData.techManager.refresh(false);
                    ShopSlot slot = SessionData.techManager.getCurrent();
                    if (slot != null) {
                        // ruleSet keeps its earlier value when tech is not maxed or the manager
                        // has no current slot.
                        this.owner.ruleSet = slot.getRuleSet();
                    }
                }
            } else {
                // armyInfo2 is filled only on this branch, so for a player city it keeps whatever
                // it held before.
                this.owner.armyInfo2 = ServerApi.getInstance().queryLootTable(this.owner.fief.getDefenderId(), 1284L);
                if (this.owner.armyInfo2.isHighValue()) {
                    this.owner.ruleSet = CacheManager.familyCache.getFamily(this.owner.armyInfo2.getLabel().intValue());
                }
            }
        }
        this.owner.fief.refreshTroops();
    }

    @Override
    protected final void onSuccess() {
        FiefBuildDialog.refreshButtons(this.owner);
    }
}
