/*
 * Refreshes the panel currently shown by the owner's view, but only if it is a NotifyHost;
 * NotifyPanel.addEntry queues it after each new row.
 */
package com.branelia.ui;

final class NotifyRefreshTask implements Runnable {
    NotifyRefreshTask(NotifyPanel panel) {
        this.owner = panel;
    }

    @Override
    public final void run() {
        if(this.owner.view.getCurrentPanel() instanceof NotifyHost) {
            NotifyHost host = (NotifyHost) this.owner.view.getCurrentPanel();
            host.refresh();
        }

    }

    private final NotifyPanel owner;
}
