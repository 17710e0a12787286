package com.branelia.ui;

final class NotifyRefreshTask implements Runnable {
    NotifyRefreshTask(NotifyPanel panel) {
        this.owner = panel;
    }

    @Override
    public final void run() {
        if(this.owner.view.getPanel() != null) {
            NotifyHost host = this.owner.view.getPanel().getHost();
            if(host != null) {
                host.refresh();
            }
        }

    }

    private final NotifyPanel owner;
}
