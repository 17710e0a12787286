/*
 * Runnable that NotifyPanel.postAllianceNotice queues on the container, so that a TroopNoticeItem
 * row for the given RankDetail is added on the UI thread.
 */
package com.branelia.ui;

import com.branelia.sgqlz.uc.message2.RankDetail;

final class AllianceNotifyTask implements Runnable {
    private final RankDetail alliance;

    AllianceNotifyTask(NotifyPanel panel, RankDetail alliance) {
        this.owner = panel;
        this.alliance = alliance;
    }

    @Override
    public final void run() {
        this.owner.addEntry(new TroopNoticeItem(this.owner, this.alliance));
    }

    private final NotifyPanel owner;
}
