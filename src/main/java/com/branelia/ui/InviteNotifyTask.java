/*
 * Runnable from postInviteNotice that adds a FriendNotice row for the invite; clicking that row
 * later opens the accept or reject dialog.
 */
package com.branelia.ui;

import com.branelia.sgqlz.uc.model.ArmyInfo;

final class InviteNotifyTask implements Runnable {
    private final ArmyInfo invite;

    InviteNotifyTask(NotifyPanel panel, ArmyInfo invite) {
        this.owner = panel;
        this.invite = invite;
    }

    @Override
    public final void run() {
        this.owner.addEntry(new FriendNotice(this.owner, this.invite));
    }

    private final NotifyPanel owner;
}
