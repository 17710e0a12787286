/*
 * Shows, through ShopDialog and under the sweep success title, only the positive entries of the
 * swept battle's own reward.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.model.Army;
import com.branelia.sgqlz.uc.model.Reward2;

/**
 * The loot of a sweep, from the swept battle's log; the player data the sweep changed has been
 * shown before it.
 */
public final class SweepRewardDialog extends ShopDialog {

	public SweepRewardDialog(Army battle, Reward2 playerInfo) {
		super("扫荡成功", battle.getReward().getPositiveEntries());
	}
}
