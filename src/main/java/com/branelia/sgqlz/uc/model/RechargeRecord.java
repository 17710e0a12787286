/*
 * Holds one recharge log entry as read-only values; an amount of 600 fen is 6 yuan, and ingots
 * holds what that payment bought.
 */
package com.branelia.sgqlz.uc.model;

/**
 * One line of the recharge log: time, account, amount (in fen), channel and the ingots bought.
 */
public final class RechargeRecord {
	private String time;
	private String account;
	private int amount;
	private String channel;
	private int ingots;

	public final String getTime() {
		return time;
	}

	public final String getAccount() {
		return account;
	}

	public final int getAmount() {
		return amount;
	}

	public final String getChannel() {
		return channel;
	}

	public final int getIngots() {
		return ingots;
	}
}
