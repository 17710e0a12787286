/*
 * Asynchronous unlock of a building target started from a BuyArmDialog. The background step
 * queries the server for the target and copies the returned fief into the session's city info.
 * onSuccess then runs the owner's callback, dismisses the owner and shows a message naming the
 * target.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.GameConstants;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.FiefInfoResponse;
import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

public final class UnlockTask extends AsyncInvoker {
    protected ItemTemplate unlockItem;
    protected BuildingProp unlockTarget;

    protected FiefInfoResponse unlockResult;
    final BuyArmDialog owner;

    public UnlockTask(BuyArmDialog owner, BuildingProp unlockTarget,
            ItemTemplate unlockItem) {
        this.owner = owner;
        this.unlockTarget = unlockTarget;
        this.unlockItem = unlockItem;
    }

    @Override
    protected String getLoadingText() {
        return "";
    }

    @Override
    protected String getFailText() {
        return "";
    }

    @Override
    protected void loadInBackground() throws GameException {
        // A GameException from the query propagates, and the session copy below is then skipped.
        this.unlockResult = ServerApi.getInstance().queryStockpile(GameConstants.maxMode,
                unlockTarget.getId());

        SessionData.cityInfo.copyFrom(unlockResult.getFief());
    }

    @Override
    protected void onSuccess() {
        // The optional callback runs before the owner dialog is dismissed.
        if (owner.callback != null) {
            owner.callback.onComplete();
        }
        owner.dismiss();
        owner.game.showMessage("恭喜你解锁了[" + unlockTarget.getName() + "]");
    }

}
