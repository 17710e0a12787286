package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.image.Callback;

/**
 * Callback that redraws the strengthen screen, or the troop panel, once its asynchronous load
 * completes.
 */
final class RefreshCallback implements Callback {
    final TroopStrengthenScreen screen;
    final TroopPanel owner;

    RefreshCallback(TroopStrengthenScreen context) {
        this.screen = context;
        this.owner = null;
    }

    RefreshCallback(TroopPanel panel) {
        this.screen = null;
        this.owner = panel;
    }

    @Override // com.branelia.sgqlz.uc.image.Callback
    public final void onComplete() {
        if (this.screen != null) {
            this.screen.refresh();
        } else {
            // Redraws the panel once the loader signals it has finished.
            this.owner.updateView();
        }
    }
}
