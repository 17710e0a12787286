/*
 * Builds request strings for the fee server. One is a login query string made from the app
 * version, telephony ids, the stored account and a saved user agent. The other is the URL used to
 * fetch the encryption key for a fromer value.
 */
package com.branovex.webfee.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branovex.common.KeyStore;
import com.branovex.webfee.model.UserAccount;

/**
 * 设备信息帮助类.
 */
public final class DeviceInfo
{

	/**
	 * 构造url query string.
	 */
	public static String buildLoginQuery(Context context)
	{
		// Stays 0 if the package lookup fails.
		int version = 0;
		try
		{
			version = context.getPackageManager().getPackageInfo(
					context.getApplicationInfo().packageName, 0).versionCode;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		TelephonyManager telephonyManager = ((TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE));
		// Appending "" turns a null subscriber id into the text "null"; the device id is used as
		// returned.
		String imsi = telephonyManager.getSubscriberId() + "";
		String imei = telephonyManager.getDeviceId();
		// Defaults used when KeyStore has no saved account.
		String userId = "0";
		String phoneNum = "00000000000";

		UserAccount account = KeyStore.loadAccount(context);
		if (account != null)
		{
			userId = account.getUserId() + "";
			phoneNum = account.getPhone();
		}
		// Falls back to "MOT-XT800" when no UA is stored in the "game" preferences.
		String userAgent = context.getSharedPreferences("game",
				Context.MODE_PRIVATE).getString("UA", "MOT-XT800");
		StringBuilder builder = new StringBuilder();
		builder.append("LOGUSERID=");
		builder.append(userId);
		builder.append("&LOGUA=");
		builder.append(userAgent);
		// CHANNEL and SUBCHANNEL are always sent empty.
		builder.append("&CHANNEL=");
		builder.append("&SUBCHANNEL=");
		builder.append("&LOGIMSI=");
		builder.append(imsi);
		builder.append("&LOGMEID=");
		builder.append(imei);
		builder.append("&PHONENUM=");
		builder.append(phoneNum);
		builder.append("&FROMER=10030302");
		builder.append("&LOGVERSION=");
		builder.append(version);
		return builder.toString();
	}

	/**
	 * 构建获取加密密钥的url.
	 */
	public static String buildEncryptKeyUrl(String fromer)
	{
		// fromer is appended as given, without encoding.
		return GameContext.webFeeUrl + "/BSDK/action/getEncryptKey.json?fromer="
				+ fromer;
	}
}
