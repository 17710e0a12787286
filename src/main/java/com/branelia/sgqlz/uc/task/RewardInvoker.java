/*
 * Sends a bounty of the given amount to the server. On success it applies the amount to the
 * session user, shows a success prompt and notifies the optional callback.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.api.ServerApi;

public final class RewardInvoker extends AsyncInvoker {

    private int amount;
    private Callback listener;

    public RewardInvoker(int amount, Callback listener) {
        this.amount = amount;
        this.listener = listener;
    }

    @Override
    protected final String getLoadingText() {
        return "悬赏中...";
    }

    @Override
    protected final String getFailText() {
        // An empty fail text makes handleError show only the exception's resolved message.
        return "";
    }

    @Override
    protected final void loadInBackground() throws GameException {
        ServerApi
                .getInstance()
                .cancelMarchOrder(amount);
    }

    @Override
    protected final void onSuccess() {
        // The local user changes only after the server call has returned without error.
        SessionData.user.applyBounty(amount);
        GameContext.getGame().showAskCancelable("悬赏成功", "", null, true);
        if (listener != null)
            listener.onComplete();
    }
}
