/*
 * Reads and writes every persisted SDK value in one private SharedPreferences file: per-channel
 * encryption keys, the fields of one saved account, switches that default to on, and plain strings
 * that LoginPreference reaches through the package-private pair. Each write opens an editor and
 * calls commit, which writes synchronously before returning.
 */
package com.branovex.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.branovex.webfee.model.UserAccount;

/**
 * 本地保存的密钥、帐号和开关.
 */
public final class KeyStore
{
	private static final String PREFS_NAME = "egamewebfee";

	private static SharedPreferences prefs(Context context)
	{
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * 获取渠道的加密密钥，没有时为空串.
	 */
	public static String getDesKey(Context context, String fromer)
	{
		// Keys are 'desKey_' plus the channel name, so each channel keeps its own key; a null
		// channel name makes the key 'desKey_null'.
		return prefs(context).getString("desKey_" + fromer, "");
	}

	public static void saveDesKey(Context context, String fromer, String desKey)
	{
		prefs(context).edit().putString("desKey_" + fromer, desKey).commit();
	}

	/**
	 * 保存帐号信息.
	 */
	public static void saveUserInfo(Context context, UserAccount account)
	{
		// All five fields go in one commit, which SharedPreferences applies as a whole.
		prefs(context).edit().putInt("userId", account.getUserId())
				.putString("mobilePhone", account.getPhone())
				.putString("nickName", account.getNickName())
				.putString("account", account.getUserName())
				.putString("accountToken", account.getAccountToken()).commit();
	}

	/**
	 * 读取保存的帐号信息，没有时为null.
	 */
	public static UserAccount loadAccount(Context context)
	{
		SharedPreferences sp = prefs(context);
		int userId = sp.getInt("userId", 0);
		// userId 0 means no saved account, so an account saved with id 0 reads back as null.
		if (userId == 0)
		{
			return null;
		}
		// String fields that were never written read back as empty strings.
		return new UserAccount(userId, sp.getString("mobilePhone", ""),
				sp.getString("nickName", ""), sp.getString("account", ""),
				sp.getString("accountToken", ""));
	}

	/**
	 * 读取开关，没有保存过时为开启.
	 */
	public static boolean getBoolean(Context context, String key)
	{
		// Default true: a switch that was never written counts as on.
		return prefs(context).getBoolean(key, true);
	}

	public static void putBoolean(Context context, String key, boolean value)
	{
		prefs(context).edit().putBoolean(key, value).commit();
	}

	/**
	 * 读取保存的字符串，没有时为空串.
	 */
	static String getString(Context context, String key)
	{
		return prefs(context).getString(key, "");
	}

	static void putString(Context context, String key, String value)
	{
		prefs(context).edit().putString(key, value).commit();
	}
}
