/*
 * Posted by CountryRankPanel.onLayout to start its poll thread. Thread.start allows one call per
 * thread, so this must run at most once per panel.
 */
package com.branelia.sgqlz.uc.ui.dialog;

final class RankRefreshStarter implements Runnable {
    final CountryRankPanel panel;

    RankRefreshStarter(CountryRankPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        this.panel.pollThread.start();
    }
}
