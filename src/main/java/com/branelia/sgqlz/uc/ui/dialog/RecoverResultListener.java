/*
 * Callback run when the recovery WarInvoker completes; it goes back through the viewInflater of
 * the confirm dialog.
 */
package com.branelia.sgqlz.uc.ui.dialog;

final class RecoverResultListener
        implements com.branelia.sgqlz.uc.image.Callback {

    RecoverResultListener(RecoverConfirmDialog recoverconfirmdialog) {
        dialog = recoverconfirmdialog;
    }

    @Override
    public final void onComplete() {
        dialog.viewInflater.goBack();
    }

    final RecoverConfirmDialog dialog;
}
