/*
 * Runs on the UI handler to replace the adapter's rows with a freshly polled rank list.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import java.util.List;

final class RankUpdateTask implements Runnable {
    final RankPollThread thread;

    RankUpdateTask(RankPollThread thread, List ranks) {
        this.thread = thread;
        this.ranks = ranks;
    }

    @Override
    public void run() {
        // Skipped when the panel has no adapter yet.
        if (thread.panel.adapter != null) {
            thread.panel.adapter.clear();
            thread.panel.adapter.addItems(ranks);
            thread.panel.adapter.notifyDataSetChanged();
        }
    }

    private final List ranks;
}
