package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

final class OpenTroopLogClickListener implements View.OnClickListener {
    final LogMenu menu;

    OpenTroopLogClickListener(LogMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        // Each click builds a new panel, so no log state carries over between openings.
        new TroopLogPanel().open();
    }
}
