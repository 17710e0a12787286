/*
 * Holds the heartbeat state shared with the background poll: the interval choice, a running gate,
 * a thread counter, a main-thread Handler and the id lists the poll reads. start3 launches one
 * HeartBeatTask thread and clears running, so further calls do nothing until resume sets it again,
 * and each launch gets the next threadCount. Results come back through checkUserUpdate, which
 * applies a newer user snapshot and posts a RefreshTask, and through tasks posted on handler. stop
 * clears the session, so later calls to stop do nothing.
 */
package com.branelia.sgqlz.uc.image;

import android.os.Handler;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.message2.PairInfo;
import com.branelia.sgqlz.uc.model.DeltaResponse;
import com.branelia.sgqlz.uc.model.LevelCache;
import com.branelia.sgqlz.uc.ui.hero.BaseWindow;
import com.branelia.sgqlz.uc.ui.hero.PrivateChatWindow;

import java.util.ArrayList;
import java.util.List;

public final class HeartbeatManager {

	
	/**
	 * GuildChatTask compares chat counts against this value and notifies only for counts above it.
	 */
	public static int onlineCount;
	public static long lastRequestTime;
	boolean running = true;
	/**
	 * The fast interval comes from the heartBeatTime setting, while normalInterval comes from
	 * heartBeatTimeSlow and is the starting value.
	 */
	private int heartBeatInterval = GameContext
			.getSetting("heartBeatTime");
	int normalInterval = GameContext
			.getSetting("heartBeatTimeSlow");
	int currentInterval = normalInterval;
	int threadCount = 0;
	/**
	 * Bound to the looper of the thread that builds the manager; Runnables posted here run on that
	 * thread.
	 */
	Handler handler = new Handler();
	boolean paused = false;
	private List cachedIds = new ArrayList();
	List<PairInfo> pendingIds = new ArrayList<PairInfo>();
	private DeltaResponse session;
	int chatCount;

	public HeartbeatManager(DeltaResponse r) {
		session = r;
		this.chatCount = r.version;
	}

	// applies a newer user snapshot from the heartbeat response
	void checkUserUpdate(DeltaResponse response) {
		LevelCache user = (LevelCache) response.user.getValue();
		if (user != null && user.isValidRole()
				&& user.getUpdateTime().longValue() > SessionData.user.getUpdateTime().longValue()) {
			SessionData.updateServerData(response);
			handler.post(new RefreshTask(this));
		}
	}

	// polls faster while anything needs quick updates
	void adjustInterval() {
		// Paused, any army, an active fief, or an open private chat each select the fast interval;
		// only when none holds does it fall back to the slow one.
		if (paused) {
			resetInterval();
		} else if (SessionData.armyManager.count() > 0) {
			resetInterval();
		} else if (SessionData.fiefManager.hasActive()) {
			resetInterval();
		} else {
			BaseWindow window = GameContext.getController().getCurrentWindow();
			if (window != null && window instanceof PrivateChatWindow) {
				resetInterval();
			} else {
				currentInterval = normalInterval;
			}
		}
	}

	final void resetInterval() {
		currentInterval = heartBeatInterval;
	}

	public final void refreshCachedIds() {
		// Rebuilt under the list's lock: 0 always comes first, then the role value when the status
		// is positive, then the tech manager id when tech is maxed.
		synchronized (cachedIds) {
			this.cachedIds.clear();
			this.cachedIds.add(Integer.valueOf(0));
			if (SessionData.user != null
					&& SessionData.user.hasPositiveStatus()) {
				this.cachedIds.add(SessionData.user.getRoleValue());
			}
			if (SessionData.techManager != null && SessionData.user.isTechMaxed())
				this.cachedIds
						.add(Integer.valueOf(SessionData.techManager.getId()));
		}
	}

	public final void sendHeartbeat(DeltaResponse session, boolean accept,
	boolean busy) {
		if (session == null || !accept || session.user == null) return;
		LevelCache user = (LevelCache)session.user.getValue();
		// A busy state or an unwanted user means no guild message task is started.
		if (busy || !user.isWanted()) return;
		(new GuildMessageTask(this, (byte)0)).start2();
	}

	public final List getCachedIds() {
		// Filled lazily on first read; the caller gets the live list that refreshCachedIds
		// rewrites.
		if (cachedIds.isEmpty()) {
			refreshCachedIds();
		}
		return cachedIds;
	}
	
	public final void start3() {
		if (running) {
			running = false;
			threadCount++;
			new Thread(new HeartBeatTask(this, threadCount)).start();
		}
	}

	public final void resume() {
		running = true;
	}

	public final void stop() {
		if (session != null) {
			sendHeartbeat(session, false, false);
			session = null;
		}
	}
}
