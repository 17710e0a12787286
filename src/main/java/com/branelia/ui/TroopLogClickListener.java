/*
 * Confirm callback for a troop notice that opens a new troop log panel.
 */
package com.branelia.ui;

import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.ui.hero.TroopLogPanel;

final class TroopLogClickListener implements Callback {
    final TroopNoticeItem troopItem;

    TroopLogClickListener(TroopNoticeItem troopItem) {
        this.troopItem = troopItem;
    }

    @Override
    public final void onComplete() {
        new TroopLogPanel().open();
    }
}
