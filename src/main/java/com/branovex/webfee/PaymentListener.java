package com.branovex.webfee;

/**
 * 充值侦听器.
 */
public interface PaymentListener
{
	/**
	 * 充值成功.
	 * 
	 * @param consume
	 *            充值金额
	 */
	public abstract void onPaid(int consume);

	/**
	 * 充值结束.
	 */
	public abstract void onFinished();
}
