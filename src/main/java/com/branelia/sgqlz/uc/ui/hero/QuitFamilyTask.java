/*
 * Sends the quit request for spoil.familyId, then clears the session's family state, closes any
 * open family window, swaps the current page for a guild search page and shows a message naming
 * the family left.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.util.TextUtil;

final class QuitFamilyTask extends AsyncInvoker
{

    final CampaignSpoil spoil;

    QuitFamilyTask(CampaignSpoil spoil)
    {
        this.spoil = spoil;
    }

    @Override
    protected final String getLoadingText()
    {
        return "退出家族";
    }

    @Override
    protected final String getFailText()
    {
        return "退出家族失败";
    }

    @Override
    protected final void loadInBackground() throws GameException
    {
        ServerApi.getInstance().logoutDevice(spoil.familyId);
    }

    @Override
    protected final void onSuccess()
    {
        // After this reset, the membership checks in the other classes no longer match
        // spoil.familyId unless it is 0.
        SessionData.techManager.setFamilyId(0);
        SessionData.techManager.clear();
        if (game.getFamilyWindow() != null)
        {
            game.getFamilyWindow().close();
        }
        StringBuilder builder = new StringBuilder();
        // The page is left before the search page opens and the message is shown.
        spoil.page.goBack();
        new GuildSearchPage().open();
        // The name comes from spoil.family, which only the own-family branch of LoadFamilyTask
        // fills.
        builder.append("你已经不是  ")
                .append(TextUtil.color(spoil.family.getName(), game.getColor(R.color.color24)))
                .append(" 的一员了");
        spoil.page.showAskCancelable("成功退出家族", builder.toString(), null, true);
    }

}
