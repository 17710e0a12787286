/*
 * Passes the building bonus and close callback to LevelGatedAction. When execute() runs, it starts
 * a ReloadTask with the dialog, the fief's building info and the fief.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.image.LevelGatedAction;

final class SpeedUpTask extends LevelGatedAction {

    final SpeedUpClickListener listener;

    SpeedUpTask(SpeedUpClickListener listener, int provLevel,
                Callback closeHandler) {
        super(provLevel, closeHandler);
        this.listener = listener;
    }

    @Override
    public final void execute() {
        new ReloadTask(listener.speedUpDialog, listener.speedUpDialog.fief
                .getBuildingInfo(), listener.speedUpDialog.fief).start2();
    }
}
