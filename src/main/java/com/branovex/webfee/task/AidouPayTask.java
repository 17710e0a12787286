/*
 * Performs an Aidou payment off the UI thread. It takes the DES key for fromer from KeyStore or,
 * if none is cached, from the encrypt-key service, then signs a fresh serial number and calls the
 * netAidouPay endpoint. doInBackground returns "true" or "false" and fills msg. onPostExecute
 * dismisses the progress dialog shown in onPreExecute and toasts msg. On success it also notifies
 * the WebFeeSdk listener with the amount and closes the hosting EgameSdkWebFeeActivity.
 */
package com.branovex.webfee.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branovex.common.DialogHelper;
import com.branovex.common.KeyStore;
import com.branovex.common.CryptoUtil;
import com.branovex.webfee.WebFeeSdk;
import com.branovex.webfee.util.DeviceInfo;
import com.branovex.webfee.util.HttpUtil;
import com.branovex.webfee.util.LogUtil;
import com.branovex.webfee.ui.EgameSdkWebFeeActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * 爱豆支付请求.
 */
public final class AidouPayTask extends AsyncTask
{

	private Context context;

	private int userId;
	private int gameId;
	private int gameUserId;
	private int amount;
	private String fromer;
	/**
	 * User-facing outcome text, set by payAidou on every path and toasted in onPostExecute.
	 */
	private String msg = "";
	private ProgressDialog dialog;

	public AidouPayTask(Context context, int userId, int gameId,
			int gameUserId, int amount, String fromer)
	{
		this.context = context;
		this.userId = userId;
		this.gameId = gameId;
		this.gameUserId = gameUserId;
		this.amount = amount;
		this.fromer = fromer;
	}

	private String payAidou()
	{
		String result, response, url;
		String trueSign = "true";
		String falseSign = "false";
		String desKey;
		try
		{
			// 从缓存或服务获取密钥
			desKey = KeyStore.getDesKey(context, fromer);
			if (TextUtils.isEmpty(desKey))
			{

				url = DeviceInfo.buildEncryptKeyUrl(fromer);

				response = HttpUtil.httpGet(url);
				JSONObject json2 = new JSONObject(response);
				JSONObject json2_result = json2.getJSONObject("result");

				if (json2_result.optString("resultcode").equals("0"))
				{
					// The key is cached through KeyStore, so later payments with the same fromer
					// skip this request.
					desKey = json2.optString("desKey", "");
					KeyStore.saveDesKey(context, fromer, desKey);
				}
				else
				{
					msg = json2.optString("resultmsg");
					result = falseSign;
					return result;
				}
			}

			String serialno = generateSerialNo();
			String validateCode = buildValidateCode(serialno, userId, gameId,
					fromer, desKey);
			LogUtil.logTagged("wz", "流水号=" + serialno + " 验证码="
					+ validateCode);

			// The same amount is sent as both money and gameGold; values are appended as given,
			// without URL encoding.
			url = GameContext.webFeeUrl + "/BSDK/pay/netAidouPay.json?serialno="
					+ serialno
					+ "&USERID="
					+ userId
					+ "&money="
					+ amount
					+ "&gameId="
					+ gameId
					+ "&gameGold="
					+ amount
					+ "&gameUserId="
					+ gameUserId
					+ "&fromer=" + fromer + "&validatecode=" + validateCode;
			response = HttpUtil.httpGet(url);

			JSONObject json3 = new JSONObject(response);

			JSONObject json3_result = json3.getJSONObject("result");
			// Only resultcode "0" counts as paid; any other code, including a missing one, becomes
			// a failure message.
			if (json3_result.optString("resultcode").equals("0"))
			{

				msg = "支付成功！";

				result = trueSign;
			}
			else
			{
				msg = "支付失败！";
				result = falseSign;
			}
		}
		catch (Exception ex)
		{
			// Any exception, including a failed key fetch or unparsable JSON, ends here with the
			// network-error message and "false".
			ex.printStackTrace();
			msg = "网络异常，请检查网络";
			result = falseSign;
		}

		return result;
	}

	/**
	 * Concatenates serial, user id, game id and fromer: user 7, game 12 and fromer "abc" append
	 * "712abc" to the serial. The text is encrypted with desKey and CRLF becomes LF before
	 * encoding; on an exception it returns null.
	 */
	private static String buildValidateCode(String serial, int userId,
			int gameId, String fromer, String desKey)
	{
		LogUtil.logDebug("serialno=" + serial + " | USERID="
				+ String.valueOf(userId) + " | gameId=" + gameId + " | fromer="
				+ fromer);
		String str = serial + userId + gameId + fromer;
		String code = null;
		try
		{
			code = CryptoUtil.encode(CryptoUtil.encrypt(str, desKey).replaceAll(
					"\r\n", "\n"));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		LogUtil.logDebug("验证码:" + code + " souce:" + str);
		return code;
	}

	private static String generateSerialNo()
	{
		// r starts below 10, so the loop runs at least once and ends with a value from 10 to 99,
		// always two digits. Appended to the 17-digit millisecond timestamp, this gives a
		// 19-character serial.
		int r = 0;
		while (r < 10)
		{
			r = (int) (Math.random() * 100);
		}
		String time = new SimpleDateFormat("yyyyMMddHHmmssSSS")
				.format(new Date());
		String serial = time + r;
		LogUtil.logDebug("serialno" + serial);
		return serial;
	}

	@Override
	protected final Object doInBackground(Object... params)
	{
		return payAidou();
	}

	@Override
	protected final void onPostExecute(Object o)
	{
		// result is never null here, because payAidou returns one of its two sign strings.
		String result = (String) o;
		super.onPostExecute(result);
		if (dialog != null)
		{
			dialog.dismiss();
		}

		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

		// On failure only the toast appears; the listener is not called and the activity stays
		// open.
		if ("true".equals(result))
		{
			if (WebFeeSdk.getListener() != null)
			{
				WebFeeSdk.getListener().onPaid(amount);
			}
			if (context instanceof EgameSdkWebFeeActivity)
			{
				((EgameSdkWebFeeActivity) context).finish();
			}

		}
	}

	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
		// If dialog creation throws, the exception is swallowed and dialog stays null, so
		// onPostExecute skips dismissing it.
		try
		{
			dialog = DialogHelper.createProgressDialog(context, "请稍候");
			dialog.show();
		}
		catch (Exception e)
		{
		}
	}

}
