/*
 * Left-button handler of VipPanel that opens the help screen through the panel's view.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

final class VipHintClickListener implements View.OnClickListener {
    final VipPanel panel;

    VipHintClickListener(VipPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        panel.view.openHelp();
    }
}
