/*
 * Runnable from postMessageNotice, which has already dropped null messages and messages without a
 * notice; it adds an AttackNoticeItem row for the message.
 */
package com.branelia.ui;

import com.branelia.sgqlz.uc.model.AttackNotice;

final class MessageNotifyTask implements Runnable {
    private final AttackNotice message;

    MessageNotifyTask(NotifyPanel panel, AttackNotice message) {
        this.owner = panel;
        this.message = message;
    }

    @Override
    public final void run() {
        this.owner.addEntry(new AttackNoticeItem(this.owner, this.message));
    }

    private final NotifyPanel owner;
}
