/*
 * Task that recruits troops for the recruit dialog. loadInBackground first requests stockpile data
 * for the building when the city has none of it, then sends the recruit request for the dialog's
 * current amount. onSuccess uses the stored responses to show rewards, refresh the dialog, play
 * the recruit sound and announce the count. It also copies the returned resources into the city
 * info. The fields carry results from the background step to onSuccess.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.GameConstants;
import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.BuildingBuyCostTable;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.FiefInfoResponse;
import com.branelia.sgqlz.uc.message.ManorInfoResponse2;
import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.sound.SoundEffects;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.util.TextUtil;

final class RecruitTask extends AsyncInvoker {
    /**
     * Holds the amount read when the request was sent, so the success message matches what was
     * requested even if the input changes later.
     */
    private int count;
    /**
     * Stays null unless the stockpile request ran; onSuccess checks for null before showing reward
     * options.
     */
    private FiefInfoResponse award;
    private ManorInfoResponse2 result;
    final RecruitDialog outer;

    private RecruitTask(RecruitDialog outer) {
        this.outer = outer;
    }

    RecruitTask(RecruitDialog outer, byte unused) {
        this(outer);
    }

    @Override
    protected final String getLoadingText() {
        return "训练中…";
    }

    @Override
    protected final String getFailText() {
        return "训练失败";
    }

    @Override
    protected final void loadInBackground() throws GameException {
        BuildingProp building = (BuildingProp) CacheManager.buildingPropTable
                .get(Integer.valueOf(outer.buildingInfo.getId()));
        // buy the building first when the city lacks it and it is buyable
        if (SessionData.cityInfo.findByRef(building) == null) {
            BuildingBuyCostTable costTable = CacheManager.buildingBuyCostTable;
            // The stockpile request is made only when the city has no instance of this building
            // and isFree reports true for its id. In every other case award stays null.
            if (BuildingBuyCostTable.isFree(building.getId())) {
                award = ServerApi.getInstance().queryStockpile(
                        GameConstants.currentMode,
                        building.getId());
            }
        }
        // The amount is captured before the call, and the same value goes to the server and into
        // the success message.
        count = outer.getAmount();
        result = ServerApi.getInstance().upgradeBuilding(outer.buildingInfo.getId(),
                outer.troopInfo.getId(), 2, count);
    }

    @Override
    protected final void onSuccess() {
        if (award != null) {
            game.showRewardOptions(award.getOwner(), true, true);
        }
        outer.refresh();
        SoundEffects.playRaw(R.raw.sfx_recruit);
        game.showAskCancelable("招募成功", "恭喜你招募了"
                + TextUtil.colorText(count + "", game.getColor(R.color.k7_color5))
                + "名" + outer.troopInfo.getName(), null,
                false);
        game.showReward(result.getManor());
        // Resources from the response are copied into the city info last, after the dialog refresh
        // and the reward display above.
        SessionData.cityInfo.copyFrom(result.getResources());
    }
}
