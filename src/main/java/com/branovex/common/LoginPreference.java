/*
 * Remembers the last login name under one key through KeyStore's package-private string store; a
 * read before any save gives an empty string.
 */
package com.branovex.common;

import android.content.Context;

/**
 * 登录名保存.
 */
public final class LoginPreference
{
	private static final String LOGIN_NAME = "loginName";

	/**
	 * 上次登录的帐号，没有时为空串.
	 */
	public static String getLoginName(Context context)
	{
		return KeyStore.getString(context, LOGIN_NAME);
	}

	public static void setLoginName(Context context, String name)
	{
		KeyStore.putString(context, LOGIN_NAME, name);
	}
}
