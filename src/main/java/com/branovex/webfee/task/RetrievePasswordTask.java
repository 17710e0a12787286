/*
 * Asks the server to send a password-recovery message for a phone number on a background thread,
 * then reports the outcome through message dialogs over the owning LoginDialog. onPreExecute shows
 * a progress dialog. requestPassword returns "true", the server's resultmsg, or null.
 * onPostExecute dismisses the dialog and picks the message from that tag.
 */
package com.branovex.webfee.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branovex.common.DialogHelper;
import com.branovex.webfee.dialog.LoginDialog;
import com.branovex.webfee.util.DeviceInfo;
import com.branovex.webfee.util.HttpUtil;
import com.branovex.webfee.util.LogUtil;

import org.json.JSONObject;

/**
 * 异步执行找回密码
 *
 */
public final class RetrievePasswordTask extends AsyncTask {
	
	
	/**
	 * 手机号码
	 */
	private String phone;

	private ProgressDialog progressDialog;
	
	private LoginDialog dialog;
	
	
	public RetrievePasswordTask(LoginDialog dialog, String phone){
		this.dialog = dialog;
		this.phone = phone;
	}

	/**
	 * 请求找回密码
	 */
	private String requestPassword(){
		String resultTag = null;
		try {
			// The dialog's context supplies both the device query parameters and the host for the
			// progress and message dialogs.
			Context context = dialog.getContext();
			String url = DeviceInfo.buildLoginQuery(context);
			url = GameContext.webFeeUrl + "/four/user/retrievePassword.json?phone=" + phone + "&"+url;
			LogUtil.logTagged("URLS", "getFindPasswordUrl:" + url);
			//发送http请求，获取json返回串
			String jsonData = HttpUtil.httpGet(url);
			JSONObject obj = new JSONObject(jsonData);
			//判断resultcode是否等于0
			String resultcode = obj.getJSONObject("result").optString("resultcode");
			if(resultcode.equals("0")){
				//返回0表示成功，则再判断返回结果
				resultTag = "true";
			}else{
				// On failure the server's own message becomes the tag. A missing resultmsg gives
				// "", which onPostExecute treats like a network error.
				resultTag = obj.optString("resultmsg", "");
			}
		}catch (Exception e) {
			e.printStackTrace();
		}

		return resultTag;
	}
	
	
	@Override
	protected Object doInBackground(Object... arg0) {
		return requestPassword();
	}
	
	@Override
	protected void onPostExecute(Object res) {
		String s = (String)res;
		super.onPostExecute(s);
		
		try{
			// Ignored when progressDialog was never created in onPreExecute.
			progressDialog.dismiss();
		}catch(Exception e){}	
		
		if(TextUtils.isEmpty(s)){
			DialogHelper.showMessage(dialog.getContext(), "网络异常, 请稍候再试");
		}else if(s.equals("true")){
			DialogHelper.showMessage(dialog.getContext(), "验证码已经通过短信发送到您的手机, 请查收");
		}else{
			// Any tag other than "true" is shown verbatim, so server error texts reach the user
			// unchanged.
			DialogHelper.showMessage(dialog.getContext(), s);
		}
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		try {
			progressDialog = DialogHelper.createProgressDialog(dialog.getContext(), "获取帐号信息，请稍候...");
			progressDialog.show();
		} catch (Exception e) {}
		
	}
}
