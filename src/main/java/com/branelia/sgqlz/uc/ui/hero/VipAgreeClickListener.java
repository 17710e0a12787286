/*
 * Right-button handler of VipPanel that opens the VIP info screen through the panel's view.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

final class VipAgreeClickListener implements View.OnClickListener {
    final VipPanel panel;

    VipAgreeClickListener(VipPanel vipPanel) {
        panel = vipPanel;
    }

    @Override
    public final void onClick(View view) {
        panel.view.openVipInfo();
    }
}
