/*
 * Handles the sufficient-balance button of RechargeAlert: it dismisses the alert and starts a
 * BuyInvoker for the alert's rechargeItem.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.task.BuyInvoker;

final class RechargeOpenListener implements View.OnClickListener {
    final RechargeAlert owner;
    
    RechargeOpenListener(RechargeAlert wantedRechargeAlert) {
        this.owner = wantedRechargeAlert;
    }
    
    @Override
    public void onClick(View view) {
        owner.dismiss();
        new BuyInvoker(owner.rechargeItem).start2();
    }
}
