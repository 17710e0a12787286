/*
 * Runs on its own thread to prefix a batch of NetStat log lines with a header and post them, then
 * empty the list.
 */
package com.branelia.sgqlz.uc.net;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;

import java.util.List;

final class LogUploader implements Runnable {
	List lines;

	final NetStat owner;

	public LogUploader(NetStat netStat, List lines) {
		this.owner = netStat;
		this.lines = lines;
	}

	@Override
	public final void run() {
		int userId = 0;
		if (SessionData.user != null)
			userId = SessionData.user.getUserId();
		// Header line with the network type and the user id
		this.lines.add(
				0,
				"*nw*:" + GameContext.getNetwork() + "*id*:" + userId
						+ "\n");
		HttpClient2.getInstance().postBatch(this.lines);
		this.lines.clear();
		// The list is the one NetStat kept as pendingBatch, so clearing it leaves that reference
		// pointing at an empty list.
		this.lines = null;
	}
}
