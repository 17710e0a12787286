/*
 * Answers a player's application to a family. The constructor fixes the action text from the
 * decision. loadInBackground sends the family id, applicant id and decision through
 * ServerApi.fetchOfficerList and marks SessionData.techManager dirty. onSuccess shows the server's
 * description and a toast that matches the decision. The fields are protected and onSuccess is
 * overridable, so subclasses can reuse both.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.GuildSettingsResponse;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.util.TextUtil;

public class FamilyApplyReplyInvoker extends AsyncInvoker
{
    protected int familyId;
    private ArmyInfo applicant;
    protected int decision;
    private String message;
    protected GuildSettingsResponse result;

    public FamilyApplyReplyInvoker(int paramInt1, ArmyInfo paramArmyInfo, int paramInt2)
    {
        this.familyId = paramInt1;
        this.applicant = paramArmyInfo;
        this.decision = paramInt2;
        // decision 1 accepts the application, anything else rejects it
        if (paramInt2 == 1)
            this.message = "接受申请";
        else
            this.message = "拒绝申请";
    }

    @Override
    protected final String getLoadingText() {
        return this.message;
    }

    /**
     * Reuses the action text, so decision 2 gives the loading text 拒绝申请 and the failure text
     * 拒绝申请失败.
     */
    @Override
    protected final String getFailText() {
        return this.message + "失败";
    }

    @Override
    protected final void loadInBackground() throws GameException {
        this.result = ServerApi.getInstance().fetchOfficerList(this.familyId, this.applicant.getId().intValue(), this.decision);

        SessionData.techManager.setDirty(true);
    }

    @Override
    protected void onSuccess() {
        this.game.showMessage(this.result.getValue().describe());
        // Uses the same test as the constructor: only 1 counts as acceptance, and every other
        // value shows the rejection toast.
        if (this.decision == 1)
            this.game.showToast(TextUtil.formatName(this.applicant) + "已成功加入你的家族");
        else
            this.game.showToast("你拒绝了" + TextUtil.formatName(this.applicant) + "的申请");
    }
}
