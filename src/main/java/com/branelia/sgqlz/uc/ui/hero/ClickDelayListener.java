/*
 * Handles the play button of SlotMachinePage, with clicks throttled by the base class to the 500
 * ms interval returned here. A junior play with trials left asks for confirmation and starts
 * through ConfirmCallback. Otherwise the user's currency is compared with the value
 * MachinePropCache.getFirstPropId gives for the play type, and the click either shows the
 * shortfall or starts gambling at once.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.MachinePropCache;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.message2.MachinePlayType;
import com.branelia.sgqlz.uc.ui.dialog.NotEnoughDialog;
import com.branelia.sgqlz.uc.widget.ThrottledClickListener;

final class ClickDelayListener extends ThrottledClickListener {
    
    final SlotMachinePage host;
    
    ClickDelayListener(SlotMachinePage host) {
        this.host = host;
    }

    @Override
    protected final int getIntervalMillis() {
        return 500;
    }

    @Override
    public final void onThrottledClick(View view) {
        if (SessionData.expedition.remainingTrials != 0 && MachinePlayType.MACHINE_PLAY_TYPE_JUNIOR == this.host.playType) {
            this.host.game.showAsk("本次为免费体验，不会扣除元宝",
                    new ConfirmCallback(this));
        } else {
            int gold = SessionData.user.getCurrency();
            MachinePropCache propCache = CacheManager.machinePropCache;
            // For example, currency 30 against 50 opens NotEnoughDialog(20), and an equal amount
            // counts as enough.
            if (gold < MachinePropCache.getFirstPropId(this.host.playType)) {
                MachinePropCache propCache2 = CacheManager.machinePropCache;
                int shortfall = MachinePropCache.getFirstPropId(this.host.playType) - SessionData.user.getCurrency();
                (new NotEnoughDialog(shortfall)).onLayout();
            } else {
                this.host.startGambling();
            }
        }
    }
}
