/*
 * The constructor schedules this task, so it must not be passed to another Timer, which would
 * throw. Calling cancel on the task stops the saves.
 */
package com.branelia.sgqlz.uc.image;

import com.branelia.sgqlz.uc.config.SessionData;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Saves the session state every period milliseconds, first after one period, on a daemon timer
 * started by the constructor.
 */
public final class AutoSaveTimer extends TimerTask {

	public AutoSaveTimer(int period) {
		new Timer(true).schedule(this, period, period);
	}

	@Override
	public final void run() {
		SessionData.saveState();
	}
}
