/*
 * Background loop that, while the panel is showing, reloads ranks, posts them to the UI thread as
 * a RankUpdateTask, then sleeps 60000 ms.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import java.util.List;

import com.branelia.sgqlz.uc.error.GameException;

final class RankPollThread extends Thread {
    final CountryRankPanel panel;

    RankPollThread(CountryRankPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        do {
            // Checked only at the top of each pass. Interrupts are ignored, so only the panel
            // closing ends the thread.
            if (!panel.isShowing()) {
                break;
            }
            try {
                List ranks = panel.loadRanks();
                panel.game.getHandler().post(new RankUpdateTask(this, ranks));
            } catch (GameException ignored) {
            }
            try {
                Thread.sleep(0xea60L);
            } catch (InterruptedException ignored) {
            }
        } while (true);
    }

}
