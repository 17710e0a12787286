/*
 * Builds the shared dialogs. The progress dialog cannot be cancelled and is returned unshown, so
 * the caller shows and dismisses it. The alert has a title and one button that only closes it.
 */
package com.branovex.common;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 对话框工具类.
 */
public final class DialogHelper
{
	/**
	 * 创建等待对话框.
	 */
	public static ProgressDialog createProgressDialog(Context context,
			String message)
	{
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(message);
		dialog.setCancelable(false);
		return dialog;
	}

	/**
	 * 显示提示信息.
	 */
	public static void showMessage(Context context, String message)
	{
		new AlertDialog.Builder(context).setTitle("提示信息").setMessage(message)
				.setPositiveButton("确定", null).show();
	}
}
