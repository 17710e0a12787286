package com.branelia.sgqlz.uc.activity;

import com.branelia.sgqlz.uc.error.GameException;

final class CleanupTask implements Runnable {

    final MainActivity activity;

    CleanupTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {

        // If the connection cannot be had (GameException), the menu is not closed and the exception is dropped.
        try {
            activity.gameContext.getManager().flushPendingData();
            activity.menu.close();
        } catch (GameException e) {
        }

    }

}
