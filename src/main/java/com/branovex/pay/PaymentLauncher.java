/*
 * Shows the amount and the random code in a long toast, then opens payUrl in whatever app handles
 * ACTION_VIEW. setPayUrl must be called first, because launch opens the stored page as it is.
 */
package com.branovex.pay;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * 掌中付支付页面.
 */
public final class PaymentLauncher
{
	private static String payUrl;

	public static void setPayUrl(String url)
	{
		payUrl = url;
	}

	/**
	 * 提示随机码，并在浏览器中打开支付页面，用户在页面上输入随机码完成支付.
	 */
	public static void launch(Context context, int gameUserId, int money,
			String randomCode)
	{
		Toast.makeText(context, "支付" + money + "元，随机码：" + randomCode,
				Toast.LENGTH_LONG).show();
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(payUrl)));
	}
}
