/*
 * Runs on the UI thread to replace any TroopNotice row that has the same name with a new one, so
 * this path leaves at most one row per name. The icon is always notify_troop.
 */
package com.branelia.ui;

import com.branelia.sgqlz.uc.R;

final class TroopNotifyTask implements Runnable {
    private final int icon;
    private final String name;
    private final String text;

    TroopNotifyTask(NotifyPanel panel, String name, String text) {
        this.owner = panel;
        this.name = name;
        this.text = text;
        this.icon = R.drawable.notify_troop;
    }

    @Override
    public final void run() {
        this.owner.removeEntriesByName(this.name);
        this.owner.addEntry(new TroopNotice(this.owner, this.name, this.text, this.icon));
    }

    private final NotifyPanel owner;
}
