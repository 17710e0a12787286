/*
 * Builds an unencoded key=value order from the static AlipayConfig values and the call's
 * arguments, signs exactly that text with the stored RSA private key, and appends the URL-encoded
 * signature and its type. The signed order goes to the secure-pay helper along with an
 * AlipayResultHandler that remembers the amount. If signing throws, a failure toast is shown and
 * nothing is sent.
 */
package com.branovex.alipay;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.widget.Toast;

import com.alipay.SecurePayHelperUnionpay;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 支付宝安全支付.
 */
public final class AlipayPayer
{
	/**
	 * 生成订单，用商户私钥签名后交给安全支付.
	 * 
	 * @param context
	 *            计费界面
	 * @param callbackUrl
	 *            支付结果通知地址
	 * @param gameUserId
	 *            游戏用户id
	 * @param amount
	 *            支付金额（元）
	 * @param transactionId
	 *            订单号
	 */
	public static void pay(Context context, String callbackUrl, int gameUserId,
			int amount, String transactionId)
	{
		// The signature covers this exact text in this field order, so the sign and sign_type
		// parts added below are outside what is signed.
		String order = "partner=" + AlipayConfig.partner + "&seller="
				+ AlipayConfig.seller + "&out_trade_no=" + transactionId
				+ "&subject=" + gameUserId + "&total_fee=" + amount
				+ "&notify_url=" + callbackUrl;
		try
		{
			// The Base64 signature can contain '+', '/' and '=', so it is URL-encoded before it
			// goes into the query-style string.
			order = order + "&sign="
					+ URLEncoder.encode(sign(order, AlipayConfig.rsaPrivate), "UTF-8")
					+ "&sign_type=RSA";
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Toast.makeText(context, "支付失败！", Toast.LENGTH_SHORT).show();
			return;
		}
		// The cast means pay must be given an Activity context.
		new SecurePayHelperUnionpay((Activity) context).pay(order,
				new AlipayResultHandler(context, amount), 1);
	}

	/**
	 * Decodes the Base64 PKCS#8 key and signs the UTF-8 bytes with SHA1withRSA, returning
	 * single-line Base64. Unusable key text throws, which pay turns into the failure toast.
	 */
	private static String sign(String content, String privateKey)
			throws Exception
	{
		PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(
				new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
		Signature signature = Signature.getInstance("SHA1WithRSA");
		signature.initSign(key);
		signature.update(content.getBytes("UTF-8"));
		return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
	}
}
