/*
 * Runnable from postStatusNotice that, on the UI thread, adds a GuildNoticeItem row for a model
 * GuildNotice status.
 */
package com.branelia.ui;

import com.branelia.sgqlz.uc.model.GuildNotice;

final class StatusNotifyTask implements Runnable {
    private final GuildNotice status;

    StatusNotifyTask(NotifyPanel panel, GuildNotice status) {
        this.owner = panel;
        this.status = status;
    }

    @Override
    public final void run() {
        this.owner.addEntry(new GuildNoticeItem(this.owner, this.status));
    }

    private final NotifyPanel owner;
}
