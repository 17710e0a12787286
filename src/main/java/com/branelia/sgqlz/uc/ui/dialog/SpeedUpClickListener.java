/*
 * Speed-up tap handler for a FiefBuildDialog. A completed building only triggers an alert.
 * Otherwise a SpeedUpTask receives the fief's building bonus and the dialog's dismiss listener,
 * and its onComplete() is called directly.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

final class SpeedUpClickListener implements View.OnClickListener {

    final FiefBuildDialog speedUpDialog;

    SpeedUpClickListener(FiefBuildDialog speedUpDialog) {
        this.speedUpDialog = speedUpDialog;
    }

    @Override
    public final void onClick(View v) {
        if (speedUpDialog.fief.isBuildingComplete()) {
            speedUpDialog.controller.alert("已经生产完成，不用加速");
        } else {
            new SpeedUpTask(this, speedUpDialog.fief
                    .getBuildingBonus(), speedUpDialog.dismissListener)
                    .onComplete();
        }
    }

}
