/*
 * Callback run on exit completion: it clears the activity's screen, releases the shared
 * MusicPlayer instance, then starts a ShowLoadingTask with true.
 */
package com.branelia.sgqlz.uc.activity;

import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.sound.MusicPlayer;
import com.branelia.sgqlz.uc.task.ShowLoadingTask;

final class ExitCallback implements Callback
{

    final MainActivity activity;

    private ExitCallback(MainActivity activity)
    {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    ExitCallback(MainActivity activity, byte unused)
    {
        this(activity);
    }

    @Override
    public final void onComplete()
    {
        activity.clearScreen();
        MusicPlayer.getInstance().release();
        new ShowLoadingTask(true).start2();
    }

}
