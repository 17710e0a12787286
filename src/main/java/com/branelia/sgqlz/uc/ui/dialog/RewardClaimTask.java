/*
 * Claims the country rank reward. The server call runs in loadInBackground, and onSuccess
 * refreshes the user from the response's owner and alerts with the reward won.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.CountryRankRewardResponse;
import com.branelia.sgqlz.uc.model.CountryText;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

final class RewardClaimTask extends AsyncInvoker {
    final CountryRankPanel panel;

    RewardClaimTask(CountryRankPanel panel) {
        this.panel = panel;
    }

    @Override
    protected String getLoadingText() {
        return "";
    }

    @Override
    protected String getFailText() {
        return "";
    }

    @Override
    protected void loadInBackground() throws GameException {
        // Kept in a field so onSuccess can read the response.
        this.result = ServerApi.getInstance().queryVipPrivileges();
    }

    @Override
    protected void onSuccess() {
        panel.game.refreshUser(this.result.getOwner());
        // The tier is chosen from the count in the response's reward, while the message shows the
        // count from panel.myRank. With no matching tier, a generic success alert is shown.
        CountryText ct = CacheManager.countryRankRewardTable.findForRank(this.result.getReward().getThird()
                .intValue());
        if (ct != null) {
            SkillProperty territory = CacheManager.getSkillProperty(ct.getMaxCount());
            panel.game.alert("" + panel.myCountry.getTitle()
                    + "本次活动共占领" + panel.myRank.getThird() + " 座圣都，恭喜您获得"
                    + territory.getLabel() + "" + ct.getMinCount());
        } else
            panel.game.alert("领取奖励成功，请前往背包查看");

    }

    private CountryRankRewardResponse result;
}
