package com.branelia.sgqlz.uc.ui.dialog;

/** Click listener set in showContent(): on click dismiss + closed=true. */
final class AlertCloseListener implements android.view.View.OnClickListener {
    final AlertDialogBase owner;

    AlertCloseListener(AlertDialogBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(android.view.View v) {
        owner.dismiss();
        owner.closed = true;
    }
}
