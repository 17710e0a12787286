package com.branovex.callback;

/**
 * 计费结果回调.
 */
public interface ResultCallback
{
	/**
	 * 计费结束.
	 * 
	 * @param result
	 *            feeOk为计费成功，feeOut为未计费，其他为结果待定
	 */
	public abstract void onResult(String result);
}
