/*
 * Runs refresh work after login, with empty texts and no progress display. It marks tech data
 * dirty when the user's tech is maxed and refreshes honor ranks. On success it refreshes the main
 * screen under the same condition. Errors are only logged.
 */
package com.branelia.sgqlz.uc.task;

import android.util.Log;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.ui.hero.MainScreen;

public final class FetchDataAfterLoginInvoker extends AsyncInvoker
{
    @Override
    protected final String getLoadingText()
    {
        return "";
    }

    @Override
    protected final void handleError(GameException paramGameException) {
        Log.e("FetchDataAfterLoginInvoker", paramGameException.getMessage());
    }

    @Override
    protected final String getFailText()
    {
        return "";
    }

    @Override
    protected final void loadInBackground() throws GameException {
        if (SessionData.user.isTechMaxed()) {
            SessionData.techManager.setDirty(true);
        }

        SessionData.refreshHonorRanks();
    }

    @Override
    protected final void onSuccess() {
        MainScreen localMainScreen = this.game.getMainScreen();
        // isTechMaxed is read again here rather than remembered from the background step, and a
        // null main screen skips the refresh.
        if ((SessionData.user.isTechMaxed()) && (localMainScreen != null))
            localMainScreen.refresh();
    }

    @Override
    protected final void showProgress()
    {
    }

    @Override
    protected final void hideProgress()
    {
    }
}
