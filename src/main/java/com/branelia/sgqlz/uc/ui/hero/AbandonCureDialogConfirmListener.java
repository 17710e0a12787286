/*
 * Confirm callback for AbandonCureDialogClickListener that starts a give-up-treatment task for
 * that listener's hospital once the dialog completes.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.image.Callback;

final class AbandonCureDialogConfirmListener implements Callback {
    final AbandonCureDialogClickListener listener;

    AbandonCureDialogConfirmListener(AbandonCureDialogClickListener abandonCureDialogClickListener) {
        this.listener = abandonCureDialogClickListener;
    }

    @Override
    public final void onComplete() {
        GiveUpTreatmentTask invoker = new GiveUpTreatmentTask(this.listener.hospital);
        invoker.start2();
    }
}
