/*
 * Claims rescue troops for ProtectionAlert with a single server request. On success it raises the
 * user's local claim count by one, puts a success message on the returned army info and shows that
 * army info. Nothing runs when the task fails.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.ArmyInfoResponse;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

final class RescueClaimTask extends AsyncInvoker
{
    private ArmyInfoResponse result;
    
    final ProtectionAlert owner;
    
    RescueClaimTask(ProtectionAlert protectionAlert)
    {
        this.owner = protectionAlert;
    }
    
    @Override
    protected String getLoadingText()
    {
        return "";
    }
    
    @Override
    protected String getFailText()
    {
        return "";
    }
    
    @Override
    protected void loadInBackground() throws GameException
    {
        result = ServerApi.getInstance().queryPlayerSettings();
    }
    
    @Override
    protected void onSuccess()
    {
        // Raising the local count makes ProtectionAlert's "already claimed" check block a second
        // claim in this session.
        SessionData.user.setRescueClaimCount(SessionData.user.getRescueClaimCount() + 1);
        result.getArmyInfo().setText("恭喜你，领取救兵成功");
        game.showArmyInfo(result.getArmyInfo());
    }
}
