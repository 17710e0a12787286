/*
 * Holds one record read elsewhere: the reward starts as an empty Reward2 and is never replaced,
 * while the army info stays null until setArmyInfo fills it.
 */
package com.branelia.sgqlz.uc.model;

/**
 * One booty record of an ally: the army it came from, what was done and the reward taken; the
 * army's player is filled in once loaded.
 */
public final class ActionRecord {
	private int armyId;
	private String detail;
	private Reward2 reward = new Reward2();
	private ArmyInfo armyInfo;

	public final int getArmyId() {
		return armyId;
	}

	public final String getDetail() {
		return detail;
	}

	public final Reward2 getReward() {
		return reward;
	}

	public final ArmyInfo getArmyInfo() {
		return armyInfo;
	}

	public final void setArmyInfo(ArmyInfo armyInfo) {
		this.armyInfo = armyInfo;
	}
}
