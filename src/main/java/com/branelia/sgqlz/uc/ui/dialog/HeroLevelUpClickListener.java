/*
 * Click listener that dismisses its level-up dialog; the dialog attaches it to the whole content
 * layout, so a tap anywhere on that layout closes it.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

final class HeroLevelUpClickListener implements View.OnClickListener {
    final HeroLevelUpDialog levelUpDialog;

    HeroLevelUpClickListener(HeroLevelUpDialog levelUpDialog) {
        this.levelUpDialog = levelUpDialog;
    }

    @Override
    public final void onClick(View view) {
        this.levelUpDialog.dismiss();
    }
}
