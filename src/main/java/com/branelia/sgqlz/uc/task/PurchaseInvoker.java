/*
 * Buys or upgrades a building prop and copies the returned fief into SessionData.cityInfo on the
 * worker thread. It then shows reward options and a result dialog. Level 1 gives a purchase
 * message, and higher levels give an upgrade message naming the previous and new levels.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.FiefInfoResponse;
import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.ui.dialog.ResultDialog;

public class PurchaseInvoker extends AsyncInvoker {

    protected FiefInfoResponse result;
    private int itemId;

    protected BuildingProp item;

    public PurchaseInvoker(int itemId, BuildingProp item) {
        this.itemId = itemId;
        this.item = item;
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
        result = ServerApi.getInstance().queryStockpile(itemId,
                item.getId());
        // The copy happens before onSuccess, so the session city data is already updated even if
        // the UI step throws.
        SessionData.cityInfo.copyFrom(result.getFief());
    }

    @Override
    public void onSuccess() {
        game.showRewardOptions(result.getOwner(), true, true);
        if (item.getLevel() == 1) {
            new ResultDialog("购买成功", "购买了" + item.getName(), "效果:" + item.getEffect(),
                    "点击任意位置关闭").open();
        } else {
            BuildingProp lastLevel = item.getPreviousLevel();
            String custMsg = "";
            if (lastLevel != null) {
                // Type 9 names carry no level suffix. For example, a previous level 2 and a new
                // level 3 named Wall, of another type, give "Wall lv2升级到了Wall lv3".
                if (lastLevel.getType() == 9)
                    custMsg += lastLevel.getName();
                else
                    custMsg += (lastLevel.getName() + " lv" + lastLevel
                            .getLevel());
            }
            custMsg += "升级到了";
            if (item.getType() == 9)
                custMsg += item.getName();
            else
                custMsg += (item.getName() + " lv" + item.getLevel());

            new ResultDialog("升级成功", custMsg, "效果:" + item.getEffect(),
                    "点击任意位置关闭").open();

        }
    }

}
