/*
 * Opens a DeployScreen from the current fief toward the owner's fief with armyInfo2. For a player
 * city, armyInfo2 holds whatever it held before, since DataLoadTask fills it only for other fiefs.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.ui.hero.DeployScreen;

/** Same body as SendResourceAction. */
final class SendResourceAltAction implements Callback {
    final FiefBuildDialog owner;

    SendResourceAltAction(FiefBuildDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onComplete() {
        new DeployScreen().open(SessionData.fiefManager.getCurrent().toPacket(),
                this.owner.fief, this.owner.armyInfo2, 3);
    }
}
