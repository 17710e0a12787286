/*
 * Takes the secure-pay result message and treats only an obj equal to "9000" as success. On
 * success it toasts, reports the amount captured at construction to the WebFeeSdk listener if one
 * is set, and finishes the billing activity when the context is one. A null or different obj
 * toasts failure.
 */
package com.branovex.alipay;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.branovex.webfee.WebFeeSdk;
import com.branovex.webfee.ui.EgameSdkWebFeeActivity;

/**
 * 安全支付结果处理，9000为支付成功.
 */
final class AlipayResultHandler extends Handler
{
	private Context context;
	private int amount;

	AlipayResultHandler(Context context, int amount)
	{
		this.context = context;
		this.amount = amount;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		if ("9000".equals(msg.obj))
		{
			Toast.makeText(context, "支付成功！", Toast.LENGTH_SHORT).show();
			if (WebFeeSdk.getListener() != null)
			{
				WebFeeSdk.getListener().onPaid(amount);
			}
			if (context instanceof EgameSdkWebFeeActivity)
			{
				((EgameSdkWebFeeActivity) context).finish();
			}
		}
		else
		{
			Toast.makeText(context, "支付失败！", Toast.LENGTH_SHORT).show();
		}
	}
}
