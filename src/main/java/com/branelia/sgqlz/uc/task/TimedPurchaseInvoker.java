/*
 * Works like PurchaseInvoker, but it sends a time limit and receives a Reward2, which it shows as
 * reward options before the result dialog. It does not touch session city data.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.ui.dialog.ResultDialog;

public class TimedPurchaseInvoker extends AsyncInvoker {

    private int itemId;
    protected BuildingProp item;
    protected long timeLimit;

    private Reward2 purchased;

    public TimedPurchaseInvoker(int itemId, BuildingProp item, long timeLimit) {
        this.itemId = itemId;
        this.item = item;
        this.timeLimit = timeLimit;
    }

    @Override
    protected final String getLoadingText() {
        return "请稍后...";
    }

    @Override
    protected final String getFailText() {
        return "失败";
    }

    @Override
    protected final void loadInBackground() throws GameException {
        purchased = ServerApi.getInstance().startTraining(itemId,
                item.getId(), timeLimit);
    }

    @Override
    protected void onSuccess() {
        game.showRewardOptions(purchased, true, true);
        // Level 1 counts as a first purchase.
        if (item.getLevel() == 1) {
            new ResultDialog("购买成功", "购买了" + item.getName(), "效果:" + item.getEffect(),
                    "点击任意位置关闭").open();
        } else {
            BuildingProp lastLevel = item.getPreviousLevel();
            String custMsg = "";
            // Names never carry a level suffix and type is not checked, so an upgrade reads, for
            // example, "Wall升级到了Wall". With no previous level, the message is just "升级到了" followed
            // by the new name.
            if (lastLevel != null) {
                custMsg += lastLevel.getName();
            }
            custMsg += "升级到了";
            custMsg += item.getName();

            new ResultDialog("升级成功", custMsg, "效果:" + item.getEffect(),
                    "点击任意位置关闭").open();

        }
    }
}
