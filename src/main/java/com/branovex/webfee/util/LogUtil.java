/*
 * Wraps Log.d behind the static enabled switch, which starts false, so nothing is logged until a
 * caller sets it; verboseEnabled is not read here.
 */
package com.branovex.webfee.util;

import android.util.Log;

/**
 * 日志工具类.
 */
public final class LogUtil
{
	/**
	 * 打印tag.
	 */
	public static String tag = "DEBUG";
	/**
	 * 是否打印日志.
	 */
	public static boolean enabled = false;
	/**
	 * 是否打印verbose.
	 */
	public static boolean verboseEnabled = false;

	/**
	 * 打印默认debug.
	 * 
	 * @param info
	 *            打印内容
	 */
	public static void logDebug(String info)
	{

		if (enabled)
		{
			Log.d(tag, info);
		}
	}

	/**
	 * 打印自定义tag信息.
	 * 
	 * @param tag
	 *            打印自定义tag
	 * @param info
	 *            打印信息
	 */
	public static void logTagged(String tag, String info)
	{

		if (enabled)
		{
			// Uses the supplied tag, not the static tag field.
			Log.d(tag, info);
		}
	}
}
