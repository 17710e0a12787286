/*
 * Background poll for guild chat. It fetches the latest entry for the pair's first key and the
 * current user, attaches the sender resolved from the user cache, then decides on the UI thread
 * how to show it. Large-count entries from other users post a ChatNotifier through the heartbeat
 * handler only when their count is above HeartbeatManager.onlineCount. Entries with a zero or max
 * count go to the world message view.
 */
package com.branelia.sgqlz.uc.image;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.PairInfo;
import com.branelia.sgqlz.uc.model.ProgressState;
import com.branelia.sgqlz.uc.net.HttpService;
import com.branelia.sgqlz.uc.task.SilentInvoker;

final class GuildChatTask extends SilentInvoker {
	final HeartbeatManager heartbeat;
	private ProgressState info;
	private PairInfo pair;

	public GuildChatTask(HeartbeatManager heartbeatManager, PairInfo resp) {
		super();
		heartbeat = heartbeatManager;
		pair = resp;
	}

	@Override
	protected final void loadInBackground() throws GameException {
		info = HttpService.queryGuildChat(GameContext.serverUrl
				+ "/chat/guild/get", pair.getFirst(),
				SessionData.user
						.getUserId());
		// getLevel serves as the sender's user id here, both for the cache lookup and for the self
		// check in onSuccess.
		info.setSource(CacheManager.userCache.resolveUser(info.getLevel()));
	}

	@Override
	protected final void onSuccess() {
		if (info != null) {
			if (info.isCountLarge() && info.getLevel() != SessionData.user
					.getUserId()) {
				// Example: with onlineCount 5, a count of 6 posts a notifier, while a count of 5
				// posts nothing.
				if (info.getCount() > HeartbeatManager.onlineCount) {
					heartbeat.handler.post(new ChatNotifier(info));
				}
			} else if (info.isCountZero() || info.isCountMax())
				GameContext.getController().getWorldMsgView().enqueue(info);
		}
	}
}
