/*
 * Button listener for the VIP attack notice: it dismisses the dialog first, then opens the
 * recharge screen through the dialog's game.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

final class VipAttackClickListener implements View.OnClickListener {
    final VipAttackDialog dialog;
    VipAttackClickListener(VipAttackDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        this.dialog.dismiss();
        this.dialog.game.openRecharge();
    }
}
