/*
 * Closes the owning upgrade dialog when its close button is tapped.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

final class UpgradeCloseListener implements View.OnClickListener {
    final EquipUpgradeDialog owner;

    UpgradeCloseListener(EquipUpgradeDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.close();
    }
}
