/*
 * Click handler on the log menu that creates and opens a new battle log panel on every click.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

final class OpenBattleLogClickListener implements View.OnClickListener {
    final LogMenu menu;

    OpenBattleLogClickListener(LogMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        new BattleLogPanel().open();
    }
}
