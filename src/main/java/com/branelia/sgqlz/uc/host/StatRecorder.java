/*
 * Records a charge by starting a stat log task whose text is the channel and amount joined by a
 * comma; channel "a" with amount 30 gives "a,30".
 */
package com.branelia.sgqlz.uc.host;

import com.branelia.sgqlz.uc.task.StatLogTask;

/**
 * 数据统计，经 StatLogTask 上传
 */
public final class StatRecorder {
	/** 充值的统计动作号 */
	private static final int ACTION_CHARGE = 9;

	public final void recordCharge(String channel, int amount) {
		new StatLogTask(ACTION_CHARGE, channel + "," + amount).start2();
	}
}
