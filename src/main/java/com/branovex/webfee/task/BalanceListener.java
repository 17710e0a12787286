package com.branovex.webfee.task;

/**
 * 爱豆余额侦听器.
 */
public interface BalanceListener
{
	/**
	 * 余额查询完毕.
	 */
	public void onBalance(int balance);
}
