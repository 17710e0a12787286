/*
 * Rechecks membership before quitting: shows a toast if the session's family id no longer equals
 * spoil.familyId, otherwise starts QuitFamilyTask.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.Callback;

final class QuitCheckCallback implements Callback
{

    final CampaignSpoil spoil;

    QuitCheckCallback(CampaignSpoil spoil)
    {
        this.spoil = spoil;
    }

    @Override
    public final void onComplete()
    {
        if (SessionData.techManager.getFamilyId() != spoil.familyId)
        {
            spoil.page.showToast("你已经不在该家族中,不能执行该操作");
        }
        else
        {
            new QuitFamilyTask(spoil).start2();
        }
    }

}
