package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.image.Callback;

/**
 * Callback that redraws the strengthen screen once its asynchronous load completes.
 */
final class RefreshCallback implements Callback {
    final TroopStrengthenScreen screen;

    RefreshCallback(TroopStrengthenScreen context) {
        this.screen = context;
    }

    @Override // com.branelia.sgqlz.uc.image.Callback
    public final void onComplete() {
        this.screen.refresh();
    }
}
