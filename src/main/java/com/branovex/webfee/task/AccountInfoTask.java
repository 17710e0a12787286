/*
 * Looks up the account tied to this device on a background thread and turns the server reply into
 * a string tag, which onPostExecute maps to a UI outcome on the hosting activity. onPreExecute
 * shows a progress dialog that onPostExecute later dismisses. Before returning, queryAccount fills
 * phoneNumber or userInfo, and onPostExecute reads phoneNumber afterwards, so these fields carry
 * data from the worker thread to the UI thread. A null tag means the request or the parsing
 * failed.
 */
package com.branovex.webfee.task;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branovex.common.DialogHelper;
import com.branovex.common.KeyStore;
import com.branovex.webfee.dialog.CommonUserDialog;
import com.branovex.webfee.dialog.LoginDialog;
import com.branovex.webfee.model.UserAccount;
import com.branovex.webfee.ui.EgameSdkWebFeeActivity;
import com.branovex.webfee.util.DeviceInfo;
import com.branovex.webfee.util.HttpUtil;
import com.branovex.webfee.util.LogUtil;

import org.json.JSONObject;

/**
 * 异步执行获取帐号信息
 *
 */
public final class AccountInfoTask extends AsyncTask{
	
	private EgameSdkWebFeeActivity activity;
	
	private UserAccount userInfo;
	
	private String phoneNumber;
	
	private String account;
	
	private ProgressDialog progressDialog;
	
	
	/**
	 * account is only used to build the UserAccount when the lookup succeeds.
	 */
	public AccountInfoTask(EgameSdkWebFeeActivity activity, String account){
		this.activity = activity;
		this.account = account;
	}

	/**
	 * 查询用户信息
	 */
	private String queryAccount(){
		// Stays null when the reply is null or any exception is thrown, and onPostExecute reports
		// that as a network error.
		String resultTag = null;
		try {
			// The device query string is appended after the fixed parameters of the lookup URL.
			String url = DeviceInfo.buildLoginQuery(activity);
			url = GameContext.webFeeUrl + "/four/basic/getMobilePhone.json?imsi=0i9jj&"+url;
			LogUtil.logTagged("URLS", "getMobilePhone:" + url);
			//发送http请求，获取json返回串
			String jsonData = HttpUtil.httpGet(url);
			
			if(jsonData != null){
				JSONObject obj = new JSONObject(jsonData);
				//判断resultcode是否等于0
				String resultcode = obj.getJSONObject("result").optString("resultcode");
				if(resultcode.equals("0")){
					//返回0表示成功，则再判断返回结果
					int userId = obj.optInt("userId", 0);
					int accountStatus = obj.optInt("accountStatus", 1);
					String mobilePhone = obj.optString("mobilePhone");
					String nickName = obj.optString("nickName");
					
					LogUtil.logTagged("翻查", "" + userId);
					if(userId == 0){//userId等于0,为普通用户
						LogUtil.logTagged("翻查2", "" + userId);
						phoneNumber = mobilePhone;
						resultTag = "commonUser";
					}else{
						//非普通用户，判断帐号状态,0、1正常
						LogUtil.logTagged("翻查1", "" + userId);
						// The phone number is passed as the token argument of UserAccount.
						String accountToken = mobilePhone;
						// Statuses 0 and 1 log in and persist the account. Status 3 is routed like
						// a common user, using the returned phone. Any other status yields
						// "false".
						if(accountStatus == 1 || accountStatus == 0){
							userInfo = new UserAccount(userId, mobilePhone, nickName, account, accountToken);
							KeyStore.saveUserInfo(activity, userInfo);
							resultTag = "true";
						}else if(accountStatus == 3){
							phoneNumber = mobilePhone;
							resultTag = "commonUser";
						}else{
							resultTag = "false";
						}	
					}
				}else{
					LogUtil.logTagged("翻查", "失败");
					// A non-zero resultcode yields "fail", which opens the login dialog instead of
					// showing an error message.
					resultTag = "fail";
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}

		return resultTag;
	}
	
	
	@Override
	protected Object doInBackground(Object... arg0) {
		return queryAccount();
	}
	
	@Override
	protected void onPostExecute(Object res) {
		// The background result is always a String tag or null, so this cast cannot fail.
		String s = (String)res;
		super.onPostExecute(s);
		
		try{
			LogUtil.logTagged("result", new StringBuilder(String.valueOf(s)).toString());
			// Wrapped because progressDialog can be null when creating it failed in onPreExecute;
			// the outcome below is still shown.
			progressDialog.dismiss();
		}catch(Exception e){
			e.printStackTrace();
		}	
		
		// A null or empty tag means a failed request or an unparseable reply. Any tag outside the
		// handled set does nothing.
		if(TextUtils.isEmpty(s)){
			LogUtil.logTagged("网络异常", "网络异常");
			DialogHelper.showMessage(activity, "网络异常,请稍候再试");
		}else if(s.equals("true")){
			activity.onLoginSucceed();
		}else if(s.equals("commonUser")){
			// phoneNumber was set by queryAccount in the same run.
			new CommonUserDialog(activity, phoneNumber).show();
		}else if(s.equals("false")){
			DialogHelper.showMessage(activity, "帐号状态异常,请联系客服");
		}else if(s.equals("fail")){
			LogUtil.logTagged("弹出登录界面", "弹出登录界面");
			new LoginDialog(activity).show();
		}
			
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		try {
			// Failures are ignored, which can leave progressDialog null for onPostExecute.
			progressDialog = DialogHelper.createProgressDialog(activity, "获取帐号信息，请稍候...");
			progressDialog.show();
		} catch (Exception e) {}
		
	}
}
