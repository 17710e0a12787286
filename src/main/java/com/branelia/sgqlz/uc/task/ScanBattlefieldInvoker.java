/*
 * Sweeps a battlefield. loadInBackground sends the battle id and target list through
 * ServerApi.equipItems and loads an Army from the player part of the response. onSuccess shows the
 * response's server info, then either a sweep reward dialog or a loss dialog. It finally passes
 * the Army to ViewUtil.showPendingDialog.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.EquipListResponse;
import com.branelia.sgqlz.uc.model.Army;
import com.branelia.sgqlz.uc.model.CampaignInfo;
import com.branelia.sgqlz.uc.ui.dialog.ClearLoseDialog;
import com.branelia.sgqlz.uc.ui.dialog.SweepRewardDialog;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.List;

public final class ScanBattlefieldInvoker extends AsyncInvoker
{
    private int battleId;
    private CampaignInfo position;
    private List targets;
    private EquipListResponse battleData;
    private Army battleResult;

    public ScanBattlefieldInvoker(int paramInt, CampaignInfo paramCampaignInfo, List paramList)
    {
        this.battleId = paramInt;
        this.position = paramCampaignInfo;
        this.targets = paramList;
    }

    @Override
    protected final String getLoadingText() {
        return "扫荡战场中";
    }

    @Override
    protected final String getFailText() {
        return "扫荡失败";
    }

    @Override
    protected final void loadInBackground() throws GameException {
        this.battleData = ServerApi.getInstance().equipItems(this.battleId, this.targets);
        this.battleResult = new Army();
        // The Army is filled here, so onSuccess can test hasRewards without another server call.
        this.battleResult.load(this.battleData.getPlayer());
    }

    @Override
    protected final void onSuccess() {
        // Unlike the reward tasks, this call passes false for both flags.
        this.game.showRewardOptions(this.battleData.getServerInfo(), false, false);

        if (this.battleResult.hasRewards())
            new SweepRewardDialog(this.battleResult, this.battleData.getServerInfo()).show();
        else {
            new ClearLoseDialog().show();
        }
        // Runs in both branches, after whichever dialog was shown.
        ViewUtil.showPendingDialog(this.battleResult);
    }
}
