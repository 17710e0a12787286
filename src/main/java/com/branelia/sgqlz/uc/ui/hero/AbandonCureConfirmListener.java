package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.image.Callback;

final class AbandonCureConfirmListener implements Callback {
    final AbandonCureClickListener listener;

    AbandonCureConfirmListener(AbandonCureClickListener abandonCureClickListener) {
        this.listener = abandonCureClickListener;
    }

    @Override
    public final void onCall() {
        // Runs only after the player confirms, and a new invoker is started for every
        // confirmation.
        AbandonCureInvoker invoker = new AbandonCureInvoker(this.listener.hospital);
        invoker.start();
    }
}
