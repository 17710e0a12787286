/*
 * Holds per-user progress flags, counters and saved line-ups as one Serializable object, kept in
 * the app's private file named readLog plus the user key. load reads it back or falls back to
 * fresh defaults, save writes the whole object, and onLogin updates the login streak and saves on
 * a background thread through ReadLogSaveTask. Pending tasks are looked up by group through
 * findTask and getTaskState.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.message2.QuadIntRecord;
import com.branelia.sgqlz.uc.model.ParsedRecord;
import com.branelia.sgqlz.uc.util.DateUtil;
import com.branelia.sgqlz.uc.util.ListUtil;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ReadLog implements Serializable {

	public boolean tutorialDone;
	public boolean rewardClaimed;
	public boolean signedIn;
	public boolean introShown;
	public boolean noticeRead;
	public boolean soundOn;
	public boolean vipActive;
	public boolean guideDone;
	public boolean sent;
	/**
	 * Changed only by onLogin, which either increments it or resets it to 1.
	 */
	public int streakDays;
	/**
	 * Never null after the constructor or load.
	 */
	public List records;
	public int dailyCount;
	public int weeklyCount;
	public int monthlyCount;
	public int yearlyCount;
	public long onlineTotal;
	public long loginStamp;
	public long logoutStamp;
	public long lastSyncTime;
	public long sessionTime;
	public long totalPlayTime;
	public int levelCount;
	public long expValue;
	public int rankCount;
	public long goldValue;
	public int stageCount;
	/**
	 * Bits are only ever added, through addFlags.
	 */
	public long flagBits;
	public int idxA;
	public int idxB;
	public int idxC;
	public int idxD;
	/**
	 * Time of the last onLogin, checked against today with DateUtil.isToday.
	 */
	public long lastTime;
	/**
	 * ParsedRecord entries searched by group; never null after the constructor or load.
	 */
	public List pendingTasks;
	// guide steps taken
	public int step;
	public int stage;
	public int state;
	public int status;
	public int mode;
	public int pending;
	public int recruitGuideStep;
	public int upgradeGuideStep;
	// slot machine: free trials left, the last play's level, score and limit, the machine's value
	// and code
	public int remainingTrials;
	public int level;
	public int score;
	public int limit;
	public int lastValue;
	public QuadIntRecord lastCode;
	public int usedCount;
	public int emptyViewCount;
	public int lastOpenTime;
	// the daily sign-in's last claim, in seconds
	public int lastRefreshTime;
	// the soldiers of the three heroes of the secondary and the special line-up
	public List secondaryTeam1;
	public List secondaryTeam2;
	public List secondaryTeam3;
	public List specialTeam1;
	public List specialTeam2;
	public List specialTeam3;

	/**
	 * Private, so instances come only from load. Sound starts on, both lists start empty, and
	 * every field not set here keeps Java's default of 0, false or null, including the six team
	 * lists.
	 */
	private ReadLog() {
		this.tutorialDone = false;
		this.rewardClaimed = false;
		this.signedIn = false;
		this.introShown = false;
		this.noticeRead = false;
		this.soundOn = true;
		this.vipActive = false;
		this.guideDone = false;
		this.sent = false;
		this.records = new ArrayList();
		this.dailyCount = 0;
		this.weeklyCount = 0;
		this.monthlyCount = 0;
		this.yearlyCount = 0;
		this.onlineTotal = 0;
		this.loginStamp = 0;
		this.logoutStamp = 0;
		this.lastSyncTime = 0;
		this.sessionTime = 0;
		this.totalPlayTime = 0;
		this.levelCount = 0;
		this.expValue = 0;
		this.rankCount = 0;
		this.goldValue = 0;
		this.stageCount = 0;
		this.flagBits = 0;
		this.idxA = 0;
		this.idxB = 0;
		this.idxC = 0;
		this.idxD = 0;
		this.pendingTasks = new ArrayList();
	}

	public static ReadLog load() {
		try {
			// Any failure to open, read or cast the file, such as a first run with no file, yields
			// a fresh log.
			ObjectInputStream ois = new ObjectInputStream(GameContext.getInstance()
					.getContext().openFileInput("readLog" + SessionData.user.getUserKey()));
			ReadLog log = (ReadLog) ois.readObject();
			// A stored log may hold null lists, so both are replaced to keep the non-null rule.
			if (log.records == null) {
				log.records = new ArrayList();
			}
			if (log.pendingTasks == null) {
				log.pendingTasks = new ArrayList();
			}
			ois.close();
			return log;
		} catch (Exception e) {
			return new ReadLog();
		}
	}

	/**
	 * Returns the first pending task in the group, or null when the list is empty or no task
	 * matches.
	 */
	public final ParsedRecord findTask(int group) {
		if (!ListUtil.isEmpty(pendingTasks)) {
			ParsedRecord record;
			Iterator localIterator = pendingTasks.iterator();
			while (localIterator.hasNext()) {
				record = (ParsedRecord) localIterator.next();
				if (record.getGroup() == group)
					return record;
			}
		}
		return null;
	}

	public final void save() {
		try {
			// Mode 0 replaces the file with the whole object; failures are printed and not passed
			// on to the caller.
			ObjectOutputStream oos = new ObjectOutputStream(GameContext.getInstance().getContext()
					.openFileOutput("readLog" + SessionData.user.getUserKey(), 0));
			oos.writeObject(this);
			oos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void addFlags(long flags) {
		// Example: adding flags 0b0101 and then 0b0010 leaves flagBits at 0b0111.
		flagBits |= flags;
	}

	/**
	 * Returns the slot of the first pending task in the group, or 0 when there is none, so 0 also
	 * stands for no task.
	 */
	public final int getTaskState(int group) {
		if (!ListUtil.isEmpty(pendingTasks)) {
			ParsedRecord record;
			Iterator localIterator = pendingTasks.iterator();
			while (localIterator.hasNext()) {
				record = (ParsedRecord) localIterator.next();
				if (record.getGroup() == group)
					return record.getSlot();
			}
		}
		return 0;
	}

	public final void onLogin() {
		// Example: a streak of 3 with lastTime earlier today becomes 4, while a lastTime on any
		// other day resets it to 1; lastTime is then moved to now.
		if (DateUtil.isToday(this.lastTime))
			this.streakDays += 1;
		else
			this.streakDays = 1;
		this.lastTime = GameContext.currentTime();
		// The save runs on a new thread so that login does not wait for the file write.
		new Thread(new ReadLogSaveTask(this)).start();
	}
}
