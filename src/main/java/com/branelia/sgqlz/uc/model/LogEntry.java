/*
 * Turns server battle reports and troop events into BattleLogInfo lines. Each list is walked once
 * in order and yields exactly one line per input. A null input list throws.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.message2.BattleReport2;
import com.branelia.sgqlz.uc.message2.EventType;
import com.branelia.sgqlz.uc.message2.RankDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * One battle log line, named by its id; the id of the last line shown is where the next page of
 * the log starts.
 */
public class LogEntry {
	protected long id;

	public final long getId() {
		return id;
	}

	/**
	 * One line per battle report: won or lost, and the rounds fought. The line opens in full when
	 * tapped.
	 */
	public static List parseBattleLogs(List reports) {
		List result = new ArrayList();
		for (Object obj : reports) {
			BattleReport2 report = (BattleReport2) obj;
			// A report counts as won only when wins exceed losses, so a tie is a loss; 2 wins
			// against 2 losses gives the loss title.
			String title = report.getWins().intValue() > report.getLosses().intValue() ? "胜利" : "失败";
			result.add(new BattleLogInfo(report.getTimestamp().longValue(), 1,
					(int) report.getStartedAt().longValue(), title, "回合：" + report.getRound()));
		}
		return result;
	}

	/**
	 * One line per troop event: the kind of event and how many it concerned.
	 */
	public static List parseTroopLogs(List events) {
		List result = new ArrayList();
		for (Object obj : events) {
			RankDetail event = (RankDetail) obj;
			// Only events whose score equals the starvation event code get the starvation title;
			// all other events become plain troop lines.
			String title = event.getScore().intValue() == EventType.EVENT_TROOP_STARVATION.a() ? "断粮" : "部队";
			result.add(new BattleLogInfo(event.getStartTime().longValue(), 0,
					(int) event.getStartTime().longValue(), title, "数量：" + event.getCount()));
		}
		return result;
	}
}
