/*
 * Prepares an Alipay payment. In the background it gets the DES key for fromer from KeyStore or
 * the encrypt-key service, signs a serial number, and asks the alipayRequest endpoint for order
 * details. On success the response fills the static AlipayConfig fields and this task's
 * callbackUrl and transactionId, and onPostExecute hands them to AlipayPayer.pay on the UI thread.
 * On failure it only toasts resultMessage. The key is held in a field because buildValidateCode
 * reads it, so payAlipay must set it before signing.
 */
package com.branovex.webfee.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branovex.alipay.AlipayConfig;
import com.branovex.alipay.AlipayPayer;
import com.branovex.common.CryptoUtil;
import com.branovex.common.DialogHelper;
import com.branovex.common.KeyStore;
import com.branovex.webfee.util.DeviceInfo;
import com.branovex.webfee.util.HttpUtil;
import com.branovex.webfee.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * 支付宝支付任务.
 */
public final class AlipayTask extends AsyncTask
{
	private ProgressDialog progressDialog;

	private Context context;

	/**
	 * Starts empty and is overwritten at the start of payAlipay; buildValidateCode reads it from
	 * here.
	 */
	private String desKey = "";
	private int gameId;
	private int gameUserId;
	private int amount;
	private String fromer;
	/**
	 * transactionId and callbackUrl are filled from the server reply only on success and consumed
	 * by onPostExecute.
	 */
	private String transactionId;
	private String resultMessage = "";
	private String callbackUrl;

	public AlipayTask(Context context, int gameId, int gameUserId, int amount,
			String fromer)
	{
		this.context = context;
		this.gameId = gameId;
		this.gameUserId = gameUserId;
		this.amount = amount;
		this.fromer = fromer;
	}

	private String payAlipay()
	{
		String url, response, result;
		String trueSign = "true";
		String falseSign = "false";
		try
		{
			// Logs only whether a key is present, not the key itself.
			LogUtil.logTagged("wz", "密钥1：" + !TextUtils.isEmpty(desKey));
			// 从缓存或服务获取密钥
			desKey = KeyStore.getDesKey(context, fromer);
			LogUtil.logTagged("wz", "密钥2：" + !TextUtils.isEmpty(desKey));
			if (TextUtils.isEmpty(desKey))
			{

				url = DeviceInfo.buildEncryptKeyUrl(fromer);

				response = HttpUtil.httpGet(url);

				JSONObject json2 = new JSONObject(response);
				JSONObject json2_result = json2.getJSONObject("result");

				if (json2_result.optString("resultcode").equals("0"))
				{
					desKey = json2.optString("desKey", "");
					// Cached per fromer, so the next task with the same fromer skips the key
					// request.
					KeyStore.saveDesKey(context, fromer, desKey);
				}
				else
				{
					resultMessage = json2.optString("resultmsg");
					result = falseSign;
					return result;
				}
			}

			String serialno = generateSerialNo();
			String validateCode = null;
			// Unlike the Aidou task, the code covers only serial, gameUserId and fromer, with no
			// user or game id.
			validateCode = buildValidateCode(serialno, gameUserId + "", fromer);
			LogUtil.logTagged("wz", "流水号=" + serialno + " 验证码="
					+ validateCode);
			url = GameContext.webFeeUrl + "/BSDK/newPay/alipayRequest.json?serialno="
					+ serialno
					+ "&money="
					+ amount
					+ "&gameId="
					+ gameId
					+ "&gameGold="
					+ amount
					+ "&gameUserId="
					+ gameUserId
					+ "&fromer="
					+ fromer + "&validatecode=" + validateCode;

			response = HttpUtil.httpGet(url);

			JSONObject json = new JSONObject(response);

			JSONObject json_result = json.getJSONObject("result");
			if (json_result.optString("resultcode").equals("0"))
			{
				// These are static fields, so each successful request overwrites the values left
				// by an earlier one.
				AlipayConfig.rsaAlipayPublic = json.optString("rsaAlipayPublic",
						"");
				AlipayConfig.rsaPrivate = json.optString("rsaPrivate", "");
				AlipayConfig.partner = json.optString("partner", "");
				AlipayConfig.seller = json.optString("seller", "");
				callbackUrl = json.optString("callbackUrl", "");
				transactionId = json.optString("transactionId", "");
				LogUtil.logTagged("serialno", serialno);
				LogUtil.logTagged("transactionId1", transactionId);
				result = trueSign;
			}
			else
			{
				// Here resultmsg comes from the nested result object.
				resultMessage = json_result.optString("resultmsg", "");
				result = falseSign;
			}
		}
		catch (Exception ex)
		{
			// Any exception, including a failed key request or bad JSON, yields the network-error
			// text and "false".
			ex.printStackTrace();
			resultMessage = "网络异常，请检查网络";
			result = falseSign;
		}

		return result;
	}

	private String buildValidateCode(String serialno, String gameUserId,
			String fromer)
	{
		// For gameUserId 42 and fromer "abc", the plaintext is the serial followed by "42abc". It
		// is encrypted with desKey and then encoded; an exception leaves the empty string.
		String str = serialno + gameUserId + fromer;
		String code = "";
		try
		{
			code = CryptoUtil.encode(CryptoUtil.encrypt(str, desKey));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return code;
	}

	private static String generateSerialNo()
	{
		int r = 0;
		// Same scheme as the Aidou task: a value from 10 to 99, always two digits, appended to a
		// millisecond timestamp.
		while (r < 10)
		{
			r = (int) (Math.random() * 100);
		}
		String time = new SimpleDateFormat("yyyyMMddHHmmssSSS")
				.format(new Date());
		String serial = time + r;
		return serial;
	}

	@Override
	protected final Object doInBackground(Object... params)
	{
		return payAlipay();
	}

	@Override
	protected final void onPostExecute(Object o)
	{
		String result = (String) o;
		super.onPostExecute(result);
		if (progressDialog != null)
		{
			progressDialog.dismiss();
		}

		// result is always "true" or "false", so equals cannot hit null; only the success path
		// launches the Alipay flow.
		if (result.equals("true"))
		{
			AlipayPayer.pay(context, callbackUrl, gameUserId, amount,
					transactionId);
		}
		else
		{
			Toast.makeText(context, resultMessage, Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
		// A failure here leaves progressDialog null, which onPostExecute checks before dismissing.
		try
		{
			progressDialog = DialogHelper.createProgressDialog(context, "请稍候");
			progressDialog.show();
		}
		catch (Exception e)
		{
		}
	}

}
