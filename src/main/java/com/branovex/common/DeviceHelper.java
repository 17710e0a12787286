/*
 * Stores the context given to init so that getImsi can later query the telephony service. Until
 * init runs, getImsi answers null.
 */
package com.branovex.common;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 设备信息，init后可用.
 */
public final class DeviceHelper
{
	private static Context context;

	public static void init(Context context)
	{
		// Keeping the application context means an Activity passed in is not held by this static
		// field.
		DeviceHelper.context = context.getApplicationContext();
	}

	/**
	 * 获取IMSI，未初始化或无SIM卡时为null.
	 */
	public static String getImsi()
	{
		if (context == null)
		{
			return null;
		}
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getSubscriberId();
	}
}
