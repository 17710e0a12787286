/*
 * Alert telling the user that the given phone number has no account yet. Its positive button opens
 * LoginDialog through RegisterClickListener; the negative button only closes the alert.
 */
package com.branovex.webfee.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.branovex.webfee.ui.EgameSdkWebFeeActivity;

/**
 * 普通用户（未注册爱游戏帐号）提示，可转到登录注册.
 */
public final class CommonUserDialog extends AlertDialog
{
	public CommonUserDialog(EgameSdkWebFeeActivity activity, String phone)
	{
		super(activity);
		setTitle("提示信息");
		setMessage("手机号" + phone + "尚未注册爱游戏帐号，请获取验证码注册后登录");
		setButton(DialogInterface.BUTTON_POSITIVE, "注册登录",
				new RegisterClickListener(activity));
		// The cast selects the OnClickListener overload of setButton, since a bare null matches
		// the Message overload too.
		setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
				(DialogInterface.OnClickListener) null);
	}
}
