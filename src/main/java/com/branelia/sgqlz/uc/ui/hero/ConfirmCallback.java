/*
 * Runs when the free-trial prompt is confirmed and starts the draw on the page that owns the
 * listener.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.image.Callback;

final class ConfirmCallback implements Callback {
    
    final ClickDelayListener host;
    
    ConfirmCallback (ClickDelayListener host) {
        this.host = host;
    }

    @Override
    public final void onComplete() {
        this.host.host.startGambling();
    }
}
