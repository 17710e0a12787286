/*
 * Opens the arena log page when its view is clicked.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

final class OpenArenaLogClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        new ArenaLogPage().open();
    }
}
