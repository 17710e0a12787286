/*
 * Dismiss listener that playEvolve installs; on dismiss it passes the dialog's level table to
 * ViewUtil.showPendingDialog.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.content.DialogInterface;

import com.branelia.sgqlz.uc.util.ViewUtil;

final class HeroLevelUpDismissListener implements DialogInterface.OnDismissListener {
    final HeroLevelUpDialog levelUpDialog;

    HeroLevelUpDismissListener(HeroLevelUpDialog levelUpDialog) {
        this.levelUpDialog = levelUpDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ViewUtil.showPendingDialog(levelUpDialog.levelTable);
    }
}
