/*
 * Decides from an IMSI's leading digits whether the subscriber matches one of the listed prefixes;
 * null or any unmatched IMSI gives false.
 */
package com.branovex.common;

/**
 * 运营商判断.
 */
public final class CarrierUtil
{
	/**
	 * 中国电信的IMSI前缀.
	 */
	private static final String[] TELECOM_PREFIXES = { "46003", "46005",
			"46011" };

	/**
	 * 是否为中国电信用户.
	 * 
	 * @param imsi
	 *            IMSI，可能为空
	 */
	public static boolean isTelecom(String imsi)
	{
		if (imsi == null)
		{
			return false;
		}
		for (String prefix : TELECOM_PREFIXES)
		{
			if (imsi.startsWith(prefix))
			{
				return true;
			}
		}
		return false;
	}
}
