/*
 * Callback that opens a DeployScreen from the player's current fief toward the owner's fief. It
 * hands over the armyInfo2 that DataLoadTask may have filled.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.ui.hero.DeployScreen;

final class SendResourceAction implements Callback {
    final FiefBuildDialog owner;

    SendResourceAction(FiefBuildDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onComplete() {
        new DeployScreen().open(SessionData.fiefManager.getCurrent().toPacket(),
                this.owner.fief, this.owner.armyInfo2, 3);
    }
}
