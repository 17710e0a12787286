/*
 * Saves a troop's hero slots through AsyncInvoker: loadInBackground sends the screen's troop id
 * and hero ids to the server, and the two text hooks supply the loading and failure messages.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

final class SaveConfigTask extends AsyncInvoker {
    final TroopConfigScreen screen;

    private SaveConfigTask(TroopConfigScreen context) {
        this.screen = context;
    }

    SaveConfigTask(TroopConfigScreen context, byte b) {
        this(context);
    }

    @Override // com.branelia.sgqlz.uc.task.AsyncInvoker
    protected final String getLoadingText() {
        return "保存配置";
    }

    @Override // com.branelia.sgqlz.uc.task.AsyncInvoker
    protected final String getFailText() {
        return "保存配置失败";
    }

    @Override // com.branelia.sgqlz.uc.task.AsyncInvoker
    protected final void loadInBackground() throws GameException {
        ServerApi.getInstance().updateTeamSlots(this.screen.getTroopId(), this.screen.getHeroIds());
    }

    @Override // com.branelia.sgqlz.uc.task.AsyncInvoker
    protected final void onSuccess() {
        // The alert goes through the task's own game reference and the navigation through the
        // screen's, so the screen is left only after a successful save.
        this.game.alert("配置成功");
        this.screen.game.goBack();
    }
}
