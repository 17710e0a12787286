/*
 * Handles the ResourceRechargeAlert button: it dismisses the alert, then opens the recharge page
 * with the current user's key.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;

final class ResourceRechargeListener implements
        View.OnClickListener {
    final ResourceRechargeAlert owner;

    ResourceRechargeListener(ResourceRechargeAlert rechargeAlert) {
        this.owner = rechargeAlert;
    }

    @Override
    public void onClick(View view) {
        owner.dismiss();
        /**
         * 打开充值引导界面
         */
        owner.ViewInflater.openRecharge(SessionData.user.getUserKey());
    }
}
