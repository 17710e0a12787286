/*
 * Periodic task for BasePanel: while the panel is shown with a nonzero delay it calls reshow and
 * reposts the panel's task, otherwise it clears autoHideTask so a later show() can start a new
 * one.
 */
package com.branelia.sgqlz.uc.ui.hero;

final class AutoHideTask implements Runnable {
    final BasePanel owner;

    AutoHideTask(BasePanel owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.isShown() && owner.getAutoHideDelay() != 0) {
            owner.reshow();
            owner.getContentView().postDelayed(owner.autoHideTask,
                    owner.getAutoHideDelay());
        } else
            owner.autoHideTask = null;
    }
}
