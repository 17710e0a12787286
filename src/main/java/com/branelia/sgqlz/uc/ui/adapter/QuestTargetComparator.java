/*
 * Orders quest targets by ascending rate by subtracting the rates. Rates 3 and 1 compare as 2, so
 * the rate-1 target sorts first.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import com.branelia.sgqlz.uc.model.Reward;

import java.util.Comparator;

/**
 * 任务目标排序
 */
final class QuestTargetComparator implements Comparator<Object> {
	final QuestListAdapter adapter;
	QuestTargetComparator(QuestListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public int compare(Object arg0, Object arg1) {
		Reward reward0 = (Reward) arg0;
		Reward reward1 = (Reward) arg1;
		return reward0.getRate() - reward1.getRate();
	}
}
