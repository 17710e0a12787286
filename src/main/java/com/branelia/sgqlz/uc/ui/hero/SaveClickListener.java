/*
 * Save-button handler for the profile editor. Each click starts a new SaveUserInfoTask for the
 * panel.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

final class SaveClickListener implements View.OnClickListener {
    final UserInfoEditPanel panel;

    SaveClickListener(UserInfoEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        new SaveUserInfoTask(this.panel).start2();
    }
}
