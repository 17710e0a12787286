/*
 * Runs the upgrade request for spoil.familyId and copies the returned info into spoil.family. It
 * then reloads the props for the new stage and the stage below. The response field carries the
 * server result from loadInBackground to onSuccess. There it is used to show the reward options
 * after the level and member-limit message.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.RoleItemResponse;
import com.branelia.sgqlz.uc.model.GuildPropRow;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

final class UpgradeFamilyTask extends AsyncInvoker
{

    final CampaignSpoil spoil;
    private RoleItemResponse response;

    UpgradeFamilyTask(CampaignSpoil spoil)
    {
        this.spoil = spoil;
    }

    @Override
    protected final String getLoadingText()
    {
        return "家族升级";
    }

    @Override
    protected final String getFailText()
    {
        return "升级家族失败";
    }

    @Override
    protected final void loadInBackground() throws GameException
    {
        response = ServerApi.getInstance().fetchMapTile(spoil.familyId);
        // Must come before the lookups below, because they read the stage from the updated family.
        spoil.family.setInfo(response.getInfo());
        spoil.currentProp = (GuildPropRow) CacheManager.guildPropCache.get(spoil.family
                .getStage());
        // Example: an upgrade from stage 3 to 4 gives currentProp for stage 4 and prevProp for
        // stage 3, whose member limits the message compares.
        spoil.prevProp = (GuildPropRow) CacheManager.guildPropCache.get(spoil.family
                .getStage() - 1);
    }

    @Override
    protected final void onSuccess()
    {
        spoil.page.showAskCancelable("成功升级家族", "家族等级提升到" + spoil.currentProp.getLevel()
                + "级，家族总人数上限从" + spoil.prevProp.getMemberLimit() + "变为"
                + spoil.currentProp.getMemberLimit(), null, true);
        try
        {
            // The new next stage is set here so that the next UpgradeCheckCallback checks the
            // following level's costs.
            spoil.nextProp = (GuildPropRow) CacheManager.guildPropCache
                    .get(spoil.family.getStage() + 1);
        }
        catch (GameException e)
        {
            // no props for the next level: already at the highest level
            spoil.nextProp = null;
        }
        game.showRewardOptions(response.getResult(), false, true);
        // Reloads the spoil after the messages and rewards have been shown.
        spoil.reload();
    }

}
