/*
 * Uploads one comma-separated statistics line per task, unless statistics are disabled in settings
 * or the debug flag is set.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.net.HttpClient2;

public final class StatLogTask extends SilentInvoker {
	private int actionCode;
	private String detail;
	/**
	 * Starts at -1, meaning the settings have not been read yet. The first run stores 1 when stats
	 * are disabled and 0 when they are enabled, and only 0 lets logging continue.
	 */
	public static int logEnabled = -1;
	/**
	 * Shared by every log line in the process, and created on first use.
	 */
	public static long sessionStamp = 0;

	public StatLogTask(int actionCode, String detail) {
		this.actionCode = actionCode;
		this.detail = detail;
	}

	@Override
	protected final void loadInBackground() {
		if (logEnabled == -1)
			logEnabled = game.getSettings()
					.isStatDisabled() ? 1 : 0;
		if (logEnabled != 0)
			return;
		if (GameContext.debugFlag != 0)
			return;
		if (sessionStamp == 0) {
			// Milliseconds times 1000 plus a random 0 to 999. For example, 1000 ms with 437 gives
			// 1000437.
			sessionStamp = System.currentTimeMillis() * 1000
					+ (int) (Math.random() * 1000);
		}
		// The fields, in order, are the session stamp, the constant 5, device id, channel, version
		// name, server id, the action code and the detail text.
		HttpClient2
				.uploadLog(
						sessionStamp + ",5,"
								+ GameContext.getDeviceId() + "," + GameContext.getChannel() + ","
								+ GameContext.getVersionName() + "," + GameContext.getServerId()
								+ "," + actionCode + "," + detail);
	}

	@Override
	protected final void onSuccess() {
	}
}
