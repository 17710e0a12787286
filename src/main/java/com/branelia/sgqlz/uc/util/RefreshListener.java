/*
 * Callback whose completion asks the game held by GameContext to refresh.
 */
package com.branelia.sgqlz.uc.util;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.Callback;

final class RefreshListener implements Callback {

    @Override
    public final void onComplete() {
        GameContext.getGame().onRefresh();
    }
}
