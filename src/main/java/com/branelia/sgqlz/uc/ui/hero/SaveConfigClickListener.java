/*
 * A click starts a SaveConfigTask only when the screen reports one or more heroes; a count of zero
 * or less just shows an alert.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

final class SaveConfigClickListener implements View.OnClickListener {
    final TroopConfigScreen screen;

    SaveConfigClickListener(TroopConfigScreen context) {
        this.screen = context;
    }

    @Override
    public final void onClick(View v) {
        if (this.screen.getHeroCount() <= 0) {
            this.screen.game.alert("请至少配置1名将领");
        } else {
            new SaveConfigTask(this.screen, (byte) 0).start2();
        }
    }
}
