/*
 * Runnable that calls ActivityLauncher.init with the activity's shared initCallback and
 * exitCallback, the same call LoginListener makes on code -10.
 */
package com.branelia.sgqlz.uc.activity;

import com.branelia.sgqlz.uc.ActivityLauncher;

/**
 * Initializes the UC SDK again
 */
final class DialogTask implements Runnable {

    final MainActivity activity;

    DialogTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityLauncher.init(activity, activity.initCallback, activity.exitCallback);
    }

}
