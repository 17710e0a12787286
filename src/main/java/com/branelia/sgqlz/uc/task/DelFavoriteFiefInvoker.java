/*
 * Removes a fief from the player's favorites. loadInBackground sends the fief id to the server
 * through ServerApi.quitGroup. onSuccess shows a confirmation toast, drops the id from
 * SessionData's favorites and then runs the optional callback. On the error path it keeps the base
 * handling and also sets SessionData.reloadRequested.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.image.Callback;

public final class DelFavoriteFiefInvoker extends AsyncInvoker
{
    private long fiefId;
    private Callback callback;

    public DelFavoriteFiefInvoker(long fiefId, Callback callback)
    {
        this.fiefId = fiefId;
        this.callback = callback;
    }

    @Override
    protected final String getLoadingText() {
        return this.game.getString(R.string.please_wait);
    }

    @Override
    protected final void handleError(GameException e) {
        super.handleError(e);
        // Set after the base handling, so this error path also flags the session for reload.
        SessionData.reloadRequested = true;
    }

    @Override
    protected final String getFailText()
    {
        return this.game.getString(R.string.DelFavorateFief_failMsg);
    }

    @Override
    protected final void loadInBackground() throws GameException {
        ServerApi.getInstance().quitGroup(this.fiefId);
    }

    @Override
    protected final void onSuccess() {
        GameContext.getHost().showToast(this.game.getString(R.string.DelFavorateFief_onOK));

        SessionData.removeFavorite(Long.valueOf(this.fiefId));
        // The callback is optional; a null callback is skipped.
        if (this.callback != null)
            this.callback.onComplete();
    }
}
