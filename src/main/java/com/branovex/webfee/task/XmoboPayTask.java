/*
 * Creates a payment order with the server and hands the returned payment URL to PaymentLauncher.
 * requestPayment makes sure a per-channel DES key is available, cached in KeyStore or fetched and
 * saved. It draws a four-digit random code and a serial number, signs the serial number, user id
 * and channel, and sends them with the amount. On success it stores payUrl, otherwise
 * errorMessage. onPostExecute launches the payment with the same user, amount and random code, or
 * shows the error as a toast.
 */
package com.branovex.webfee.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branovex.pay.PaymentLauncher;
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
 * 网奥付请求异步任务
 *
 */
public final class XmoboPayTask extends AsyncTask{
	
	private int gameId;
	
	/**
	 * 游戏用户id
	 */
	private int gameUserId;
	
	/**
	 * 扣款金额
	 */
	private int money;
	
	/**
	 * 网奥付随机码
	 */
	private String randomCode;
	
	/**
	 * 渠道id
	 */
	private String channelId;
	
	/**
	 * 密钥，用于加密验证码
	 */
	private String desKey = "";

	/**
	 * 支付地址
	 */
	private String payUrl;
	
	/**
	 * Shown only when the result is "false"; every "false" path sets it first.
	 */
	private String errorMessage = "";
	
	private ProgressDialog progressDialog;

	private Context context;
	
	
	public XmoboPayTask(Context context, int gameId, int gameUserId, int money, String channelId){
		this.context = context;
		this.gameId = gameId;
		this.gameUserId = gameUserId;
		this.money = money;
		this.channelId = channelId;
	}
	
	/**
	 * 向服务器请求支付
	 */
	private String requestPayment(){
		String resultTag = null;
		try {
				
			LogUtil.logTagged("wz","密钥1：");
			// The network fetch runs only when no non-empty key is stored for this channel.
			desKey = KeyStore.getDesKey(context,channelId);
			LogUtil.logTagged("wz","密钥2：");
			//获取密钥
			if(TextUtils.isEmpty(desKey)){
				String url = DeviceInfo.buildEncryptKeyUrl(this.channelId);
				String jsonData = HttpUtil.httpGet(url);
				JSONObject obj = new JSONObject(jsonData);
				String resultcode = obj.getJSONObject("result").optString("resultcode");
				if(resultcode.equals("0")){
					desKey = obj.optString("desKey", "");
					//将key保存到本地
					KeyStore.saveDesKey(context,channelId, desKey);
				}else{
					// A refused key request ends the order before the random code or serial number
					// is made.
					errorMessage = obj.optString("resultmsg");
					resultTag = "false";
					return resultTag;
				}
			
			}
		
			// 9000 times random plus 1000 lies in [1000, 10000), so the code always has four
			// digits; for example, 0.5 gives 5500.
			randomCode = new StringBuilder(String.valueOf(((int) (9000.0D * Math.random() + 1000.0D)))).toString();

			String serialno = generateSerialNo();

			// The user id is signed as decimal text, so user 42 adds "42" after the serial number.
			String validateCode = encryptValidateCode(serialno,
					new StringBuilder(String.valueOf(gameUserId)).toString(),
							channelId);
			
	        // money is sent both as money and as gameGold.
	        String jsonData = HttpUtil.httpGet(GameContext.webFeeUrl + "/BSDK/newPay/xmobo.json?serialno="
	        		+serialno+"&money="+money+"&gameId="+gameId+"&gameGold="+money+"&gameUserId="+gameUserId+"&randomCode="+randomCode+"&fromer="+channelId+"&validatecode="+validateCode);

			JSONObject object = new JSONObject(jsonData);
			JSONObject result = object.getJSONObject("result");

			String s = result.optString("resultcode");
			if (s.equals("0")) {	
				// payUrl is kept for onPostExecute, which passes it to PaymentLauncher before
				// launching.
				payUrl = object.optString("payUrl", "");
				
				resultTag = "true";
			} else {
				errorMessage = result.optString("resultmsg", "");
				resultTag = "false";
			}

		}catch (Exception e) {
			e.printStackTrace();
			errorMessage = "网络异常，请检查网络";
			resultTag = "false";
		}
			
		return resultTag;
	}
	
	
	/*
	 * 计算出防止客户端修改参数的加密结果作为验证码
	 */
	private String encryptValidateCode(String serialno,String gameUserId,String fromer){
		// This code signs the user id instead of the card number, and it skips the CRLF
		// replacement before encoding.
		String source = (new StringBuilder(String.valueOf(serialno))).append(gameUserId).append(fromer).toString();
		String encodeString = "";
		try {
			// On any failure the code stays "", and that empty value is what gets sent as
			// validatecode.
			encodeString = CryptoUtil.encode(CryptoUtil.encrypt(source, this.desKey));
		} catch (Exception e) {
		
			e.printStackTrace();
		}
		return encodeString;
	}
		
	/**
	 * Same serial format as the card payment: a millisecond timestamp plus a redrawn two-digit
	 * suffix from 10 to 99.
	 */
	private static String generateSerialNo() {
        int i;
        for(i = 0; i < 10; i = (int)(100D * Math.random()));
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Date date = new Date();
        String s = simpledateformat.format(date);
        s = (new StringBuilder(String.valueOf(s))).append(i).toString();
        LogUtil.logTagged("DEBUG", "serialno"+s);
        return s;
    }
	
	@Override
	protected Object doInBackground(Object... arg0) {
		return requestPayment();
	}
	
	@Override
	protected void onPostExecute(Object res) {
		String message = (String)res;
		super.onPostExecute(message);
		
		try {
			LogUtil.logTagged("====", "000000000");
			progressDialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// requestPayment returns only "true" or "false", since every branch and the catch assign a
		// tag.
		if(message.equals("true")){
			PaymentLauncher.setPayUrl(payUrl);
			// Passes the same randomCode that was sent with the order.
			PaymentLauncher.launch(context, gameUserId, money, randomCode);	
		}else{
			Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		try {
			progressDialog = DialogHelper.createProgressDialog(context, "请稍候");
			progressDialog.show();
		} catch (Exception e) {}
	}
}
