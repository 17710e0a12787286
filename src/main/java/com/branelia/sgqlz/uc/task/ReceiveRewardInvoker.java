/*
 * Collects a reward by id. loadInBackground fetches it through ServerApi.getRechargeState, and
 * onSuccess plays the receive sound and shows the reward.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.sound.SoundEffects;

public final class ReceiveRewardInvoker extends AsyncInvoker
{
    private long id;
    private Reward2 reward;

    public ReceiveRewardInvoker(long paramLong)
    {
        this.id = paramLong;
    }

    @Override
    protected final String getLoadingText() {
        return "收获中";
    }

    @Override
    protected final String getFailText() {
        return "收获失败";
    }

    @Override
    protected final void loadInBackground() throws GameException {
        // The fetched reward is kept for onSuccess, which reads it without a null check.
        this.reward = ServerApi.getInstance().getRechargeState(this.id);
    }

    @Override
    protected final void onSuccess() {
        SoundEffects.playRaw(R.raw.sfx_receive);

        // The title is set before display, so the reward view shows 收获成功.
        this.reward.setTitle("收获成功");
        this.game.showRewardOptions(this.reward, false, true);
    }
}
