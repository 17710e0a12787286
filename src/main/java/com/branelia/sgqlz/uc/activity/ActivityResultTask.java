/*
 * Runnable that holds one activity result until MainActivity.access$1200 returns true for the
 * activity, then passes the stored request code, result code and Intent to activity.resultHandler.
 */
package com.branelia.sgqlz.uc.activity;

import android.content.Intent;

/**
 * Waits in 500 ms steps, then hands the activity result to the result handler.
 */
final class ActivityResultTask implements Runnable {

    final MainActivity activity;

    int requestCode;
    int resultCode;
    Intent data;

    public ActivityResultTask(MainActivity activity, int requestCode,
            int resultCode, Intent data) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final void run() {
        // Each failed check sleeps the running thread; an InterruptedException is swallowed, so an
        // interrupt does not end the wait.
        while (!MainActivity.access$1200(activity)) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
            }
        }
        // With no handler set, the result is dropped.
        if (activity.resultHandler != null)
            activity.resultHandler.onActivityResult(requestCode, resultCode, data);
    }

}
