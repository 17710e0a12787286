/*
 * Handles the reward button of VipFailDialog. It dismisses the dialog and then opens recharge
 * using the current user's key from SessionData.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;

final class VipFailClickListener
        implements android.view.View.OnClickListener {

    VipFailClickListener(VipFailDialog vipfaildialog) {
        dialog = vipfaildialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        dialog.viewInflater.openRecharge(SessionData.user.getUserKey());
    }

    final VipFailDialog dialog;
}
