package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.ui.TipsPanel;

final class SmsVerifyCallback implements Callback {
    final SmsVerifyDialog dialog;

    SmsVerifyCallback(SmsVerifyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onComplete() {
        if (this.dialog.autoClose) {
            this.dialog.game.showMainScreen();
            return;
        }

        this.dialog.game.closeScreen();
        TipsPanel panel = (TipsPanel) GameContext.getScreen("home");
        panel.refresh();
    }
}
