/*
 * Callback that opens an ExpeditionDialog for the owner's fief, with the armyInfo2 that
 * DataLoadTask filled on that same dialog.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.image.Callback;

final class ConfirmAction implements Callback {
    final FiefBuildDialog owner;

    ConfirmAction(FiefBuildDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onComplete() {
        new ExpeditionDialog(this.owner.fief, this.owner.armyInfo2).onLayout();
    }
}
