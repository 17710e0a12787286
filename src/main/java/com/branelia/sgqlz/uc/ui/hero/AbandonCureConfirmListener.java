/*
 * Confirm callback that creates a give-up-treatment task for the hospital of the originating click
 * listener and starts it once the dialog completes.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.image.Callback;

final class AbandonCureConfirmListener implements Callback {
    final AbandonCureClickListener listener;

    AbandonCureConfirmListener(AbandonCureClickListener abandonCureClickListener) {
        this.listener = abandonCureClickListener;
    }

    @Override
    public final void onComplete() {
        GiveUpTreatmentTask invoker = new GiveUpTreatmentTask(this.listener.hospital);
        invoker.start2();
    }
}
