/*
 * Requests an SMS validation code for a phone number and hands the code back to the LoginDialog
 * that started the task. requestValidateCode returns "true" after extracting the code into
 * validateCode, an error text otherwise, or null on failure. onPostExecute shows a message, passes
 * the code to the dialog, or offers a choice when the server says the number is already
 * registered. The buttons of that choice act on the same dialog through this task.
 */
package com.branovex.webfee.task;

import android.app.AlertDialog;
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

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 异步执行获取验证码
 *
 */
public final class ValidateCodeTask extends AsyncTask{
	
	
	/**
	 * 手机号码
	 */
	private String phone;
	
	/**
	 * 验证码
	 */
	private String validateCode;
	
	private ProgressDialog progressDialog;
	
	/**
	 * Package-private so the button listeners in this package can reach the dialog through the
	 * task.
	 */
	LoginDialog dialog;
	
	
	public ValidateCodeTask(LoginDialog dialog, String phone){
		this.dialog = dialog;
		this.phone = phone;
	}

	/**
	 * 获取验证码
	 */
	private String requestValidateCode(){
		String resultTag = null;
		try {
			Context context = dialog.getContext();
			String url = DeviceInfo.buildLoginQuery(context);
			url = GameContext.webFeeUrl + "/four/action/getValidateCode.json?phone=" + phone + "&"+url;
			LogUtil.logTagged("URLS", "getValidateCodeTask:" + url);
			//发送http请求，获取json返回串
			String jsonData = HttpUtil.httpGet(url);
			JSONObject obj = new JSONObject(jsonData);
			JSONObject result = obj.getJSONObject("result");
			//判断resultcode是否等于0
			String resultcode = result.optString("resultcode");
			if(resultcode.equals("0")){
				//返回0表示成功，则从返回串中取出方括号内的数字验证码
				String s =obj.optString("validateCode");
				// Takes the first run of digits inside square brackets: "code [4821] sent" yields
				// "4821". Text without such brackets gives the retry message instead.
				Pattern p = Pattern.compile("\\[(\\d+)\\]");
				Matcher m = p.matcher(s);
				// The list holds at most one entry, since find is called only once.
				List<String> list = new ArrayList<String>();
				if (m.find()) {
					list.add(m.group(1));
				}
				if(list.size() > 0){
					validateCode = list.get(0);
					resultTag = "true";
				}else{
					resultTag = "获取验证码失败, 请重试";
				}

			}else{
				// Server errors are returned as the tag itself. A missing message gives "", which
				// is shown as a network error.
				resultTag = result.optString("resultmsg", "");
			}
		}catch (Exception e) {
			e.printStackTrace();
		}

		return resultTag;
	}
	
	
	@Override
	protected Object doInBackground(Object... arg0) {
		return requestValidateCode();
	}
	
	@Override
	protected void onPostExecute(Object res) {
		String s = (String)res;
		super.onPostExecute(s);
		
		try{
			progressDialog.dismiss();
		}catch(Exception e){}	
		
		if(TextUtils.isEmpty(s)){
			DialogHelper.showMessage(dialog.getContext(), "网络异常, 请稍候再试");
		}else if(s.equals("true")){
			DialogHelper.showMessage(dialog.getContext(), "验证码已经通过短信发送到您的手机，请查收");
			// The code is handed to the dialog only on success, after the message is shown.
			dialog.setValidateCode(validateCode);
		}else if(s.indexOf("已经注册") > 0){
			AlertDialog.Builder builder = new AlertDialog.Builder(dialog.getContext());
			builder.setIcon(android.R.drawable.ic_dialog_map).setMessage("该手机号已注册, 请直接登录或者重新更换手机号").
							setPositiveButton("直接登录", new LoginClickListener(this)).setNegativeButton("更换手机号", new ChangePhoneClickListener(this)).show();
		}else{
			DialogHelper.showMessage(dialog.getContext(), s);
		}
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		try {
			progressDialog = DialogHelper.createProgressDialog(dialog.getContext(), "获取验证码，请稍候...");
			progressDialog.show();
		} catch (Exception e) {}
		
	}
}
