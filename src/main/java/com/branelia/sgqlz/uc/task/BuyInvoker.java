/*
 * Buys the item for a SkillProperty. If the session item set holds that id, it also transfers the
 * instance's position and amount to get a bonus reward. onSuccess shows a ShopDialog with the
 * chosen reward, and BuyCallback opens the reward dialog for it when the dialog completes.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.ItemInstance;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.ui.dialog.ShopDialog;

public class BuyInvoker extends AsyncInvoker {

    protected SkillProperty request;
    protected Reward2 bonusItem;
    protected Reward2 item;
    /**
     * Set in onSuccess and read later by BuyCallback.
     */
    protected Reward2 shown = null;

    public BuyInvoker(SkillProperty skillProperty) {
        this.request = skillProperty;
    }

    @Override
    protected final String getLoadingText() {
        return "购买...";
    }

    @Override
    protected final String getFailText() {
        return "购买失败";
    }

    @Override
    protected final void loadInBackground() throws GameException {

        item = ServerApi.getInstance().getPlayerProfile(
                request.getId());
        ItemInstance inst = SessionData.itemSet
                .getItem(request.getId());
        if (inst != null) {
            try {
                // A failed transfer is swallowed, so the purchase still succeeds and bonusItem
                // stays null.
                bonusItem = ServerApi.getInstance()
                        .transferResource(SessionData.user.getUserId(),
                                inst.getPosition(), inst.getAmount()).getServerInfo();
            } catch (GameException ignore) {

            }
        }

    }

    @Override
    protected final void onSuccess() {
        if (item != null) {
            shown = item;
        }
        // A non-null bonus replaces the purchased item, so when both exist the dialog shows the
        // bonus.
        if (bonusItem != null) {
            shown = bonusItem;
        }
        new ShopDialog(request.getLabel() + "来喽!", shown.filterPositive(false), true, true,
                new BuyCallback(this)).show();
    }

}
