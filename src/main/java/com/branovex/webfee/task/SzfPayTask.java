/*
 * Submits a prepaid phone-card payment and polls for its outcome on a background thread.
 * requestSzfPay first makes sure a per-channel DES key is available, either cached in KeyStore or
 * fetched and then saved. It signs the serial number, card number and channel with that key, sends
 * the card details and amounts, and polls the result endpoint up to ten times, three seconds
 * apart. It returns "true" or "false" and leaves a user-facing text in resultMessage.
 * onPostExecute shows that text as a toast, then on success notifies the SDK listener and closes
 * the hosting activity.
 */
package com.branovex.webfee.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branovex.common.CryptoUtil;
import com.branovex.common.DialogHelper;
import com.branovex.common.KeyStore;
import com.branovex.webfee.ChargeCategory;
import com.branovex.webfee.WebFeeSdk;
import com.branovex.webfee.ChargeChannel;
import com.branovex.webfee.ui.EgameSdkWebFeeActivity;
import com.branovex.webfee.util.DeviceInfo;
import com.branovex.webfee.util.HttpUtil;
import com.branovex.webfee.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * 神州付请求异步任务
 *
 */
public final class SzfPayTask extends AsyncTask{
	
	/**
	 * 游戏id
	 */
	private int gameId;
	
	/**
	 * 游戏用户id
	 */
	private int gameUserId;
	
	/**
	 * 兑换的游戏币数量
	 */
	private int gameGold;
	
	/**
	 * 渠道id
	 */
	private String channelId;
	
	/**
	 * 密钥，用于加密验证码
	 */
	private String desKey = "";
	
	
	/**
	 * 卡号
	 */
	private String cardNumber;
	
	/**
	 * 卡密码
	 */
	private String cardCipher;
	
	/**
	 * 卡面额
	 */
	private String denomination;
	
	/**
	 * 充值的卡类型
	 */
	private ChargeCategory cardType;
	
	/**
	 * Written by every outcome of requestSzfPay and shown as a toast whatever the result.
	 */
	private String resultMessage = "";
	
	private ProgressDialog progressDialog;
	
	private Context context;


	/**
	 * money is stored as gameGold. It is sent both as gameGold and as money, and it is reported to
	 * the listener on success.
	 */
	public SzfPayTask(Context context, ChargeCategory category, int gameId, int gameUserId, int money, String channelId, String cardNumber, String cardSecret, String denomination){
		this.context = context;
		this.cardType = category;
		this.gameId = gameId;
		this.gameUserId = gameUserId;
		this.gameGold = money;
		this.channelId = channelId;
		this.cardNumber = cardNumber;
		this.cardCipher = cardSecret;
		this.denomination = denomination;
	}
	
	/**
	 * 向服务器请求支付
	 */
	private String requestSzfPay(){
		String resultTag = null;
		try {
			LogUtil.logTagged("wz","密钥1：");
			// Keys are cached per channel id, so the network fetch runs only when no non-empty key
			// is stored for this channel.
			desKey = KeyStore.getDesKey(context,channelId);
			LogUtil.logTagged("wz","密钥2：");
			//获取密钥
			if(TextUtils.isEmpty(desKey)){
				LogUtil.logTagged("wz","没有加密密钥，请求网络");
				String url = DeviceInfo.buildEncryptKeyUrl(this.channelId);
				String jsonData = HttpUtil.httpGet(url);
				JSONObject obj = new JSONObject(jsonData);
				String resultcode = obj.getJSONObject("result").optString("resultcode");
				if(resultcode.equals("0")){
					desKey = obj.optString("desKey", "");
					//将key保存到本地
					KeyStore.saveDesKey(context,channelId, desKey);
				}else{
					// A refused key request ends the payment before any card data is sent.
					resultMessage = obj.optString("resultmsg");
					resultTag = "false";
					return resultTag;
				}
			}
			LogUtil.logTagged("wz","加密密钥:");
			//////////////////////////////////////////////充值接口//////////////////////////////////////////
			String url;//充值接口地址
			//神州付请求参数type
			int type;//0-移动卡，1-联通卡，2-电信卡
			// Categories other than the three carrier cards are sent as type -1.
			if(cardType == ChargeCategory.CARD_CHINA_MOBILE){
				type = 0;
			}else if(cardType == ChargeCategory.CARD_CHINA_UNICOM){
				type = 1;
			}else if(cardType == ChargeCategory.CARD_CHINA_TELECOM){
				type = 2;
			}else{
				type = -1;
			}
			LogUtil.logTagged("wz","神州付请求:"+type);
			//加密Serialno
			String serialno = generateSerialNo();
			//验证码
			String validateCode = encryptValidateCode(serialno, this.cardNumber, this.channelId, this.desKey);
			//其他参数
			String cardno = this.cardNumber;
			String cipher = this.cardCipher;
			String denomination = this.denomination;
			int money = this.gameGold;
			int gameId = this.gameId;
			int gameUserId = this.gameUserId;
			
			url = GameContext.webFeeUrl + "/BSDK/pay/requestForSZF.json?"+generateUrl(serialno, type, cardno, cipher, denomination, money, gameId, gameUserId, channelId, validateCode);
			
			String jsonData = HttpUtil.httpGet(url);
			JSONObject object = new JSONObject(jsonData);
			JSONObject result = object.getJSONObject("result");

			// Only resultcode "0" means the order was accepted. The transactionId from that reply
			// keys the polling that follows.
			String s = result.optString("resultcode");
			if (s.equals("0")) {	
				//判断充值结果，返回码是否为0
				
				String transactionId = object.optString("transactionId", "");
				// Polls at most ten times, pausing 3000 ms after each non-zero code, so a pending
				// payment gets roughly 30 seconds. After that the task gives up with "false" and
				// keeps the last resultmsg.
				LogUtil.logTagged("transactionId", transactionId);
				//请求结果
				int loopNumber = 10;//轮询次数
				
				//请求充值结果
				
				for(int i=0; i<loopNumber; i++){
					LogUtil.logTagged("神州付查询结果循环：", new StringBuilder(String.valueOf(i)).toString());
					String queryUrl = GameContext.webFeeUrl + "/BSDK/pay/resultOfSZF.json?transactionId="+transactionId+"&FROMER=10030302";
					String queryJson = HttpUtil.httpGet(queryUrl);
					JSONObject queryObject = new JSONObject(queryJson);
					JSONObject queryResult = queryObject.getJSONObject("result");
					// A missing resultcode defaults to 1 and is treated as still pending.
					int code = queryResult.optInt("resultcode", 1);
					if(code == 0){
						resultMessage = queryResult.optString("resultmsg", "");
						return "true";	
					}else{
						resultMessage = queryResult.optString("resultmsg", "");
						// An interrupted sleep falls into the catch and is reported as a network
						// error.
						Thread.sleep(3000);
					}
				}
						
						return "false";	
				
			} else {
				resultMessage = result.optString("resultmsg", "");
				return "false";	
			}
			

		}catch (Exception e) {
			e.printStackTrace();
			// Any exception, including a null or malformed reply or an interrupted wait, is
			// reported as a network problem.
			resultMessage = "网络异常，请检查网络";
			resultTag = "false";
		}
			
		return resultTag;
	}
	
	/**
	 * 拼接充值url参数
	 */
	private String generateUrl(String serialno,int type,String cardno,String cipher,String denomination,int money,int gameId,int gameUserId,String channelId,String validateCode) {
		StringBuilder sb = new StringBuilder();
		// Uses the gameGold field rather than the money parameter; here both carry the same value.
		sb.append("gameGold=").append(gameGold);
		sb.append("&serialno=").append(serialno);
		sb.append("&cardType=").append(type);
		sb.append("&cardno=").append(cardno);
		sb.append("&cipher=").append(cipher);
		sb.append("&denomination=").append(denomination);
		sb.append("&money=").append(money);
		sb.append("&gameId=").append(gameId);
		sb.append("&gameUserId=").append(gameUserId);
		sb.append("&fromer=").append(channelId);
		sb.append("&validatecode=").append(validateCode);
		return sb.toString();
	}
	
	/*
	 * 计算出防止客户端修改参数的加密结果作为验证码
	 */
	private  static String encryptValidateCode(String serialno, String cardnum,String fromer, String desKey){
		
		LogUtil.logTagged("DEBUG", "serialno="+serialno+" | fromer="+fromer);
		String encryptCode = null;
		// The signed text is the serial number, card number and channel id joined with no
		// separator.
		String souce = serialno + cardnum + fromer;
		try {
			String enc = CryptoUtil.encrypt(souce, desKey);
			// Any CRLF in the encrypted text is turned into LF before the final encoding.
			enc = enc.replaceAll("\r\n", "\n");
			encryptCode = CryptoUtil.encode(enc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtil.logTagged("DEBUG", "验证码:"+encryptCode);
		return encryptCode;
	}
	
	
	
	/**
	 * The serial number is the current time to the millisecond (yyyyMMddHHmmssSSS) followed by a
	 * random suffix from 10 to 99. The loop redraws until the value is at least 10, so the suffix
	 * always has two digits: a draw of 7 is rejected, and a later draw of 42 appends "42" to the
	 * 17 timestamp digits.
	 */
	private static String generateSerialNo() {
        int i = 0;
        for(; i < 10; i = (int)(100d * Math.random()));
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Date date = new Date();
        String s = simpledateformat.format(date);
        s = (new StringBuilder(String.valueOf(s))).append(i).toString();
        LogUtil.logTagged("DEBUG", "serialno"+s);
        return s;
    }

	
	@Override
	protected Object doInBackground(Object... arg0) {
		return requestSzfPay();
	}
	
	@Override
	protected void onPostExecute(Object res) {
		// requestSzfPay returns only "true" or "false", so message is never null here.
		String message = (String)res;
		super.onPostExecute(message);
		
		try {
			progressDialog.dismiss();
		} catch (Exception e) {}
		
		// The toast is shown for both outcomes, with whatever text the last server reply or the
		// catch set.
		Toast.makeText(context, resultMessage, Toast.LENGTH_SHORT).show();
		
		if(message.equals("true")){
	        // The listener receives the gold amount, not the card denomination.
	        if (WebFeeSdk.getListener() != null){
	        	ChargeChannel c = null;
	        	if(cardType == ChargeCategory.CARD_CHINA_MOBILE){
	        		c = ChargeChannel.CHINA_MOBILE_CARD;
	        	}else if(cardType == ChargeCategory.CARD_CHINA_UNICOM){
	        		c = ChargeChannel.CHINA_UNICOM_CARD;
	        	}else if(cardType == ChargeCategory.CARD_CHINA_TELECOM){
	        		c = ChargeChannel.CHINA_TELECOM_CARD;
	        	}
				WebFeeSdk.getListener().onPaid(gameGold);
	        }
			// The host is finished only when it is an activity of this type; any other context is
			// left as it is.
			if(context instanceof EgameSdkWebFeeActivity){
				((EgameSdkWebFeeActivity)context).finish();
			}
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
