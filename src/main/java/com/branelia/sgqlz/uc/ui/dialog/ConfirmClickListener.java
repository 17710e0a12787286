/*
 * The confirm button of ConfirmDialog3 closes the dialog and then asks the game context to buy the
 * item whose id is in the dialog's data.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final ConfirmDialog3 panel;

    ConfirmClickListener(ConfirmDialog3 panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        this.panel.dismiss();
        this.panel.gameContext.buyItem(this.panel.data.getId());
    }
}
