/*
 * Adds a fief to the favourites, using the AsyncInvoker steps. The base class supplies game;
 * loadInBackground makes the server call, and only if it succeeds does onSuccess show a toast and
 * record fiefId in SessionData.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;

/**
 * Adds a fief to the player's favourites on the server, then to the local session list.
 */
public final class AddFavoriteInvoker extends AsyncInvoker
{
    private long fiefId;

    public AddFavoriteInvoker(long fiefId)
    {
        this.fiefId = fiefId;
    }

    @Override
    protected final String getLoadingText() {
        // The loading text comes from a string resource, so it follows the app's locale; the fail
        // text is fixed.
        return this.game.getString(R.string.please_wait);
    }

    @Override
    protected final String getFailText()
    {
        return "收藏失败";
    }

    @Override
    protected final void loadInBackground() throws GameException {
        ServerApi.getInstance().addFavoriteFief(this.fiefId);
    }

    @Override
    protected final void onSuccess() {
        GameContext.getHost().showToast("收藏成功");
        // Added only after the server call succeeded, so the local list never holds an entry the
        // server lacks.
        SessionData.addFavorite(Long.valueOf(this.fiefId));
    }
}
