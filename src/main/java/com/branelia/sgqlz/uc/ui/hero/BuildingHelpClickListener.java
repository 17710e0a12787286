/*
 * Each click creates and shows a fresh help dialog for entry 905, so repeated clicks open separate
 * dialog instances.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

final class BuildingHelpClickListener implements View.OnClickListener {
    final TroopEnhanceFrame frame;

    BuildingHelpClickListener(TroopEnhanceFrame context) {
        this.frame = context;
    }

    @Override
    public final void onClick(View v) {
        new com.branelia.sgqlz.uc.ui.dialog.HelpDialog(905).show();
    }
}
