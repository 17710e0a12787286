/*
 * BuildingTask for a building and a target. After the base success handling, it makes the owning
 * FiefBuildDialog refresh its info so the dialog shows the new state.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.model.Building;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.task.BuildingTask;

final class ReloadTask extends BuildingTask {
    final FiefBuildDialog owner;

    public ReloadTask(FiefBuildDialog dialog, Building b, WorldObject target) {
        super(b, target);
        this.owner = dialog;
    }

    @Override
    protected final void onSuccess() {
        super.onSuccess();
        this.owner.refreshInfo();
    }
}
