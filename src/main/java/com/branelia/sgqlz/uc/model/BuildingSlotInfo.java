/*
 * Copies a TimedReward into a building group member. The time stamp becomes the id, and the reward
 * id and the three amounts become ints. parseSpecial reuses parse and then sets the NPC mark,
 * which is the only way npc becomes true.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.message2.TimedReward;

/**
 * A member of a building group: its id (time stamp), reward id and three amounts; members of
 * NPC groups are marked.
 */
public final class BuildingSlotInfo {
	private long id;
	private int rewardId;
	private int amount1;
	private int amount2;
	private int amount3;
	private boolean npc;

	public static BuildingSlotInfo parse(TimedReward reward) {
		// Each boxed getter is unboxed through intValue or longValue, so a null value from any of
		// them makes parse throw a NullPointerException.
		BuildingSlotInfo info = new BuildingSlotInfo();
		info.id = reward.getTimestamp().longValue();
		info.rewardId = reward.getRewardId().intValue();
		info.amount1 = reward.getAmount1().intValue();
		info.amount2 = reward.getAmount2().intValue();
		info.amount3 = reward.getAmount3().intValue();
		return info;
	}

	public static BuildingSlotInfo parseSpecial(TimedReward reward) {
		BuildingSlotInfo info = parse(reward);
		info.npc = true;
		return info;
	}

	public final long getId() {
		return id;
	}

	public final int getRewardId() {
		return rewardId;
	}

	public final int getAmount1() {
		return amount1;
	}

	public final int getAmount2() {
		return amount2;
	}

	public final int getAmount3() {
		return amount3;
	}

	public final boolean isNpc() {
		return npc;
	}
}
