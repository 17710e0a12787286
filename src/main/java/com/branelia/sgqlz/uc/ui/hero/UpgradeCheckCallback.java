/*
 * Checks the upgrade requirements in order: the leader's VIP level, then the session user's
 * currency. The first check that fails shows a toast. If both pass, it starts UpgradeFamilyTask.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.Callback;

final class UpgradeCheckCallback implements Callback
{

    final CampaignSpoil spoil;

    UpgradeCheckCallback(CampaignSpoil spoil)
    {
        this.spoil = spoil;
    }

    @Override
    public final void onComplete()
    {
        // familyInfo is the leader's user record, so the VIP rule applies to the leader. Example:
        // nextProp VIP level 5 and leader level 4 gives the "VIP5" toast.
        if (spoil.familyInfo.getVip().getLevel() < spoil.nextProp.getVipLevel())
        {
            spoil.page.showToast("只有VIP" + spoil.nextProp.getVipLevel() + "以上的玩家才能升级家族");
        }
        else if (SessionData.user.getCurrency() < spoil.nextProp.getResourceCost())
        {
            spoil.page.showToast("您的元宝不足" + spoil.nextProp.getResourceCost()
                    + "，不能进行此操作");
        }
        else
        {
            new UpgradeFamilyTask(spoil).start2();
        }
    }

}
