/*
 * Sets WebFeeSdk.smsSucceeded from codes posted by SmsBroadcastReceiver: 100 marks success, 101
 * failure, and other codes are ignored.
 */
package com.branovex.webfee;

import android.os.Handler;
import android.os.Message;

final class SmsResultHandler extends Handler
{

	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch (msg.what)
		{
		case 100:
			WebFeeSdk.smsSucceeded = true;
			break;
		case 101:
			WebFeeSdk.smsSucceeded = false;
			break;
		default:
			break;
		}

	}

}
