/*
 * Fetches the payment-method list for a game and stores whether three of the methods are shown, as
 * booleans in KeyStore. It then copies those flags into static fields of ChargeAmount on the UI
 * thread. onPostExecute reads the flags back from KeyStore even when the request failed, so a
 * failed fetch leaves in effect whatever values were stored earlier.
 */
package com.branovex.webfee.task;

import android.content.Context;
import android.os.AsyncTask;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branovex.common.DeviceHelper;
import com.branovex.common.KeyStore;
import com.branovex.webfee.ChargeAmount;
import com.branovex.webfee.util.HttpUtil;
import com.branovex.webfee.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取支付方式
 *
 */
public final class PayWayListTask extends AsyncTask{
	
	/**
	 * 游戏id
	 */
	private int gameId;
	
	private Context context;

	
	public PayWayListTask(int gameId, Context context){
		this.gameId = gameId;
		this.context = context;
		
	}
	
	/**
	 * 查询支付方式
	 */
	private String queryPayWays(){
		String resultTag = null;
		try {
			StringBuilder builder = new StringBuilder();
			// This query carries only the game id, the IMSI and a fixed FROMER value, not the
			// DeviceInfo login parameters.
			String temUrl =	GameContext.webFeeUrl + "/BSDK/action/payWayList.json?gameId="+gameId+"&LOGIMSI="+DeviceHelper.getImsi()+"&FROMER=10030302";
			builder.append(temUrl);

			//发送http请求，获取json返回串
			String jsonData = HttpUtil.httpGet(builder.toString());
			// A null or malformed reply throws here and ends in the catch with a null tag.
			JSONObject obj = new JSONObject(jsonData);
			//判断resultcode是否等于0
			String resultcode = obj.getJSONObject("result").optString("resultcode");
			if(resultcode.equals("0")){
				//返回0表示成功，则再判断返回结果
				JSONArray array = obj.getJSONArray("payWayList");
				
				// Entries are picked by fixed position: index 1 sets cardsState, 4 sets
				// alipayState and 5 sets handpayState. If the array is too short, the exception
				// skips only the flags after the missing entry, and any flags written before it
				// stay written.
				JSONObject cardsObj = array.getJSONObject(1);
				// A missing isShow reads as 0 and stores false; any non-zero value stores true.
				int cards = cardsObj.optInt("isShow");
				boolean cardsState = false;
				if(cards != 0){
					cardsState = true;
				}
				KeyStore.putBoolean(context, "cardsState", cardsState);

				JSONObject alipayObj = array.getJSONObject(4);
				int alipay = alipayObj.optInt("isShow");
				boolean aliState = false;
				if(alipay != 0){
					aliState = true;
				}
				KeyStore.putBoolean(context, "alipayState", aliState);

				JSONObject handObj = array.getJSONObject(5);
				int hand = handObj.optInt("isShow");
				boolean handState = false;
				if(hand != 0){
					handState = true;
				}
				KeyStore.putBoolean(context, "handpayState", handState);
				
				resultTag = "true";
			}else{
				resultTag = null;
			}
		}catch (Exception e) {
			resultTag = null;
			e.printStackTrace();
		}

		return resultTag;
	}
	
	
	@Override
	protected Object doInBackground(Object... arg0) {
		return queryPayWays();
	}
	
	@Override
	protected void onPostExecute(Object res) {
		String s = (String)res;
		super.onPostExecute(s);

		// The keys map onto differently named fields: cardsState to rangeCheckEnabled, alipayState
		// to aidouEnabled and handpayState to cardEnabled.
		ChargeAmount.rangeCheckEnabled = KeyStore.getBoolean(context, "cardsState");
		ChargeAmount.aidouEnabled = KeyStore.getBoolean(context, "alipayState");
		ChargeAmount.cardEnabled = KeyStore.getBoolean(context, "handpayState");
		LogUtil.logTagged("wz", "卡，支付宝，掌中付显示情况：" + ChargeAmount.rangeCheckEnabled + " " + ChargeAmount.aidouEnabled + " " + ChargeAmount.cardEnabled);
	
			
	}
	
	
}
