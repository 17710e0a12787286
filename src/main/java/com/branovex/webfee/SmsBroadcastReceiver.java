/*
 * Turns the result code of a sent-SMS broadcast into a message for the SDK handler. RESULT_OK
 * posts 100 and any other code posts 101, which SmsResultHandler maps to smsSucceeded.
 */
package com.branovex.webfee;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SmsBroadcastReceiver extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent intent)
	{
		System.out.println("SmsBroadcastReceiver:" + intent.getAction());
		switch (getResultCode())
		{
		case Activity.RESULT_OK:
			WebFeeSdk.handler.sendEmptyMessage(100);
			break;
		default:
			WebFeeSdk.handler.sendEmptyMessage(101);
			break;
		}

	}

}
