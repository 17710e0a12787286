package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.ui.dialog.ShopDialog;
import com.branelia.sgqlz.uc.ui.guide.AlliedGuideStep;
import com.branelia.sgqlz.uc.ui.guide.GuideManager;

/**
 * Marks a tutorial step done. It runs silently: no progress UI, no failure text, and errors are
 * dropped.
 */
public class CompleteTutorialInvoker extends AsyncInvoker
{
    private int tutorialId;
    public Reward2 result;

    public CompleteTutorialInvoker(int paramInt)
    {
        this.tutorialId = paramInt;
    }

    @Override
    protected final String getLoadingText() {
        return null;
    }

    @Override
    protected final void handleError(GameException paramGameException)
    {
    }

    @Override
    protected final String getFailText() {
        return null;
    }

    @Override
    protected final void loadInBackground() throws GameException {
        this.result = ServerApi.getInstance().queryLeaderboard(this.tutorialId);

        // mark this tutorial step as done in the user's flag bits
        long l = SessionData.user.getCombinedFlags() | 1L << this.tutorialId;
        SessionData.user.updateRewardsFlags(l);
    }

    @Override
    protected final void onSuccess()
    {
        this.game.showRewardOptions(this.result, false, true);

        // A bonus dialog appears only for tutorial ids that have an entry in the reward table.
        if (CacheManager.trainingRewardTable.hasRewards(this.tutorialId))
            new ShopDialog("完成教程获得奖励", CacheManager.trainingRewardTable.getRewardBundle(this.tutorialId).getGoods(), (byte) 0).show();
        // Step 5 starts the allied guide on the map, but only once the player's city stands on the
        // map, the allied guide has not finished, and no guide overlay is on screen.
        if ((this.tutorialId == 5) && (SessionData.cityInfo.hasId()) && (!AlliedGuideStep.hideMask()) && (!GuideManager.isGuideWindowShown())) {
            new AlliedGuideStep().postHide();
        }
        onCompleted();
    }

    @Override
    protected final void showProgress()
    {
    }

    @Override
    protected final void hideProgress()
    {
    }

    /**
     * Subclass hook. It runs last in onSuccess, after every dialog has been opened.
     */
    protected void onCompleted() {
    }
}
