/*
 * Claims a quest's reward. The constructor first makes sure a full quest is held. loadInBackground
 * sends the quest id through ServerApi.queryTechTree, removes the quest from SessionData and
 * refreshes the warehouse. onSuccess plays a sound, shows the reward and opens a reward dialog of
 * its positive entries. The default title 领奖 also yields the failure text 领奖失败.
 */
package com.branelia.sgqlz.uc.task;

import android.util.Log;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.ActivatableItem;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.sound.SoundEffects;
import com.branelia.sgqlz.uc.ui.dialog.RewardDialog;

public class FinishQuestInvoker extends AsyncInvoker
{
    protected ActivatableItem quest;
    protected Reward2 result;
    private String title;
    private boolean showAward;

    public FinishQuestInvoker(ActivatableItem paramActivatableItem)
    {
        this("领奖", paramActivatableItem);
    }

    private FinishQuestInvoker(String paramString, ActivatableItem paramActivatableItem) {
        // reload the quest when only its id is known
        if ((paramActivatableItem.getQuest() == null) && (paramActivatableItem.getId() != 0))
            try {
                this.quest = new ActivatableItem(paramActivatableItem.getId());
            } catch (GameException localGameException) {
                // If the reload throws, the partial item is kept, so its id is still available for
                // the claim.
                this.quest = paramActivatableItem;
                localGameException.printStackTrace();
            }
        else {
            this.quest = paramActivatableItem;
        }
        this.showAward = true;
        this.title = paramString;
    }

    @Override
    protected final String getLoadingText() {
        return this.title;
    }

    @Override
    protected final String getFailText() {
        return this.title + "失败";
    }

    @Override
    protected final void loadInBackground() throws GameException {
        // The reward is kept in result for onSuccess, and the quest is removed from SessionData
        // only after the server call returns without throwing.
        this.result = ServerApi.getInstance().queryTechTree(this.quest.getId());

        SessionData.removeTask(this.quest);
        // The warehouse refresh is best effort: its failure is only logged and does not make
        // loadInBackground throw.
        try
        {
            ServerApi.getInstance().queryWarehouse();
        } catch (Exception localException) {
            Log.e("FinishQuestInvoker", "fail to refresh quest data", localException);
        }
    }

    @Override
    protected void onSuccess() {
        SoundEffects.playRaw(R.raw.sfx_receive);
        if (this.showAward) {
            this.game.showRewardOptions(this.result, false, true);
            // Quest types 12 and 16 get the award_success dialog; the null checks send a missing
            // quest to the plain RewardDialog.
            if ((this.quest != null) && (this.quest.getQuest() != null) && ((this.quest.getQuest().getType() == 12) || (this.quest.getQuest().getType() == 16)))
                new FinishQuestAwardDialog(this).open(this.result.filterPositive(true));
            else
                new RewardDialog().open(this.result.filterPositive(true));
        }
        else {
            this.result.setTitle(this.title + "成功");
            this.game.showRewardOptions(this.result, false, true);
        }
    }
}
