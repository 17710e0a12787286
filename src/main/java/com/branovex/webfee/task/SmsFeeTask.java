/*
 * Sends one billing SMS in the background and reports feeOk, feeOut or feeSent to a
 * ResultCallback. onPreExecute shows a progress dialog that cannot be cancelled. doInBackground
 * builds the text, sends it with a sent PendingIntent aimed at SmsBroadcastReceiver, and then
 * polls the static WebFeeSdk.smsSucceeded flag. onPostExecute dismisses the dialog and calls back
 * on the UI thread. The flag is static and shared, so two tasks running together would read the
 * same flag.
 */
package com.branovex.webfee.task;

import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.telephony.SmsManager;

import com.branovex.callback.ResultCallback;
import com.branovex.common.DialogHelper;
import com.branovex.webfee.SmsBroadcastReceiver;
import com.branovex.webfee.WebFeeSdk;
import com.branovex.webfee.ui.EgameSdkWebFeeActivity;
import com.branovex.webfee.util.HexUtil;
import com.branovex.webfee.util.LogUtil;

/**
 * 电信话费计费短信发送.
 */
public final class SmsFeeTask extends AsyncTask
{
	/**
	 * 等待短信发送结果的秒数.
	 */
	private static final int WAIT_SECONDS = 30;

	private EgameSdkWebFeeActivity activity;
	private int gameUserId;
	private int feeCode;
	private ResultCallback callback;
	private ProgressDialog progressDialog;

	public SmsFeeTask(EgameSdkWebFeeActivity activity, int gameUserId,
			int feeCode, ResultCallback callback)
	{
		this.activity = activity;
		this.gameUserId = gameUserId;
		this.feeCode = feeCode;
		this.callback = callback;
	}

	/**
	 * 发送计费短信并等待发送结果.
	 * 
	 * @return feeOk发送成功，feeOut未能发送，feeSent已发送但结果未知
	 */
	private String sendFeeSms()
	{
		// Cleared before sending, so a success left by an earlier send is not read as this one's.
		WebFeeSdk.smsSucceeded = false;
		try
		{
			// 短信内容：cp代码 + 8位游戏用户id + 4位计费金额（十六进制）
			String content = WebFeeSdk.getCpCode()
					+ HexUtil.toPaddedHex(new String[] { "0", "0", "0", "0", "0",
							"0", "0", "0" }, 8, gameUserId)
					+ HexUtil.toPaddedHex(new String[] { "0", "0", "0", "0" }, 4,
							feeCode);
			LogUtil.logTagged("sms", WebFeeSdk.getServiceCode() + ":" + content);
			// 发送结果由SmsBroadcastReceiver接收
			PendingIntent sentIntent = PendingIntent.getBroadcast(activity, 0,
					new Intent(activity, SmsBroadcastReceiver.class),
					PendingIntent.FLAG_IMMUTABLE);
			SmsManager.getDefault().sendTextMessage(WebFeeSdk.getServiceCode(),
					null, content, sentIntent, null);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// A failure while building or sending returns feeOut at once, without waiting.
			return "feeOut";
		}
		try
		{
			// The flag is checked before each one-second sleep, so the wait lasts at most about 30
			// seconds. An interrupt ends the wait early and falls through to the last check.
			for (int i = 0; i < WAIT_SECONDS; i++)
			{
				if (WebFeeSdk.smsSucceeded)
				{
					return "feeOk";
				}
				Thread.sleep(1000);
			}
		}
		catch (InterruptedException e)
		{
		}
		// The last check catches a success set during the final sleep. Otherwise the message was
		// handed to SmsManager with no success seen, which is reported as feeSent.
		return WebFeeSdk.smsSucceeded ? "feeOk" : "feeSent";
	}

	@Override
	protected final Object doInBackground(Object... params)
	{
		return sendFeeSms();
	}

	@Override
	protected final void onPostExecute(Object o)
	{
		String result = (String) o;
		super.onPostExecute(result);
		// progressDialog stays null when creating it failed in onPreExecute, because that
		// exception is swallowed there.
		if (progressDialog != null)
		{
			progressDialog.dismiss();
		}
		// Runs on the UI thread, so the callback may update views.
		callback.onResult(result);
	}

	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
		try
		{
			progressDialog = DialogHelper.createProgressDialog(activity,
					"正在发送计费短信，请稍候...");
			progressDialog.show();
		}
		catch (Exception e)
		{
		}
	}
}
