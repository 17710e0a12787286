/*
 * Holds one recharge offer row, filled through one setter per column; getId is its only reader.
 */
package com.branelia.sgqlz.uc.model;

/**
 * One row of the recharge offers table: id, name, description, start and end time, amount, icon, tip, type and the reward it gives.
 */
public final class RechargeState {
	private long id;
	private String name;
	private String desc;
	private long startTime;
	private long endTime;
	/**
	 * The amount is a long, like the id, the times and the reward id, so the row takes values
	 * beyond the int range.
	 */
	private long amount;
	private String icon;
	private String tip;
	private int type;
	private long rewardId;

	public final long getId() {
		return id;
	}

	public final void setId(long id) {
		this.id = id;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setDesc(String desc) {
		this.desc = desc;
	}

	public final void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public final void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public final void setAmount(long amount) {
		this.amount = amount;
	}

	public final void setIcon(String icon) {
		this.icon = icon;
	}

	public final void setTip(String tip) {
		this.tip = tip;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final void setRewardId(long rewardId) {
		this.rewardId = rewardId;
	}
}
