/*
 * Turns the arena's battle reports into display entries through convert, then uses the session's
 * user to tell which side of each battle the player was on.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.message2.BattleReport2;

import java.util.ArrayList;
import java.util.List;

/**
 * One arena battle of the log: its id (the report's time stamp), time, title and text.
 */
public final class ArenaLogList {
	private long id;
	private int time;
	private String title;
	private String desc;
	private int attackerId;
	private int defenderId;

	/**
	 * One entry per battle report: won or lost against the ranking reached.
	 */
	public static List convert(List reports) {
		List result = new ArrayList();
		// A null list gives an empty result, never null.
		if (reports == null)
			return result;
		for (Object obj : reports) {
			BattleReport2 report = (BattleReport2) obj;
			ArenaLogList log = new ArenaLogList();
			log.id = report.getTimestamp().longValue();
			// The start time, a long, is cast to int.
			log.time = (int) (report.getStartedAt().longValue());
			// The first text is chosen only when wins exceed losses, so a tie such as 2 to 2 gets
			// the second.
			log.title = report.getWins().intValue() > report.getLosses().intValue() ? "胜利" : "失败";
			log.desc = "排名：" + report.getRanking();
			// the side records carry the player ids in their reward id field
			if (report.hasAttacker())
				log.attackerId = report.getAttacker().getRewardId().intValue();
			if (report.hasDefender())
				log.defenderId = report.getDefender().getRewardId().intValue();
			result.add(log);
		}
		return result;
	}

	public final long getId() {
		return id;
	}

	public final int getTime() {
		return time;
	}

	public final String getTitle() {
		return title;
	}

	public final String getDesc() {
		return desc;
	}

	public final int getAttackerId() {
		return attackerId;
	}

	public final int getDefenderId() {
		return defenderId;
	}

	/**
	 * Needs SessionData.user to be set; an entry without an attacker keeps attackerId at 0.
	 */
	public final boolean isSelfAttacker() {
		return attackerId == SessionData.user.getRoleId();
	}

	/** The opponent of the player is the target: the defender when the player attacked. */
	public final boolean isTargetDefender() {
		return isSelfAttacker();
	}
}
