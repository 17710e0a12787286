/*
 * Phone-number login dialog for the billing activity. Its views are looked up by resource name
 * when the dialog is created, so setValidateCode, changePhone and login only work after show has
 * run onCreate. Login saves the number through LoginPreference, dismisses the dialog and hands the
 * number to AccountInfoTask with the activity. The code and password buttons start
 * ValidateCodeTask or RetrievePasswordTask with this dialog, so those tasks can call back into it.
 */
package com.branovex.webfee.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.branovex.common.LoginPreference;
import com.branovex.webfee.task.AccountInfoTask;
import com.branovex.webfee.task.RetrievePasswordTask;
import com.branovex.webfee.task.ValidateCodeTask;
import com.branovex.webfee.ui.EgameSdkWebFeeActivity;

/**
 * 爱游戏帐号登录对话框，用手机号登录，可获取验证码或找回密码.
 */
public final class LoginDialog extends Dialog implements View.OnClickListener
{
	private EgameSdkWebFeeActivity activity;

	private EditText phoneInput;
	private EditText codeInput;
	private View getCodeButton;
	private View findPasswordButton;
	private View loginButton;

	public LoginDialog(EgameSdkWebFeeActivity activity)
	{
		super(activity);
		this.activity = activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTitle("登录");
		// getIdentifier resolves names at run time, so the layout egamewebfee_login and the five
		// ids must exist in the host package; a renamed resource fails only when the dialog opens.
		setContentView(getContext().getResources().getIdentifier(
				"egamewebfee_login", "layout", getContext().getPackageName()));
		phoneInput = (EditText) findViewById(getId("egamewebfee_login_phone"));
		codeInput = (EditText) findViewById(getId("egamewebfee_login_code"));
		getCodeButton = findViewById(getId("egamewebfee_login_getcode"));
		getCodeButton.setOnClickListener(this);
		findPasswordButton = findViewById(getId("egamewebfee_login_findpwd"));
		findPasswordButton.setOnClickListener(this);
		loginButton = findViewById(getId("egamewebfee_login_confirm"));
		loginButton.setOnClickListener(this);
	}

	private int getId(String name)
	{
		return getContext().getResources().getIdentifier(name, "id",
				getContext().getPackageName());
	}

	/**
	 * 填入短信下发的验证码.
	 */
	public final void setValidateCode(String code)
	{
		codeInput.setText(code);
	}

	/**
	 * 清空手机号，重新输入.
	 */
	public final void changePhone()
	{
		phoneInput.setText("");
		codeInput.setText("");
		phoneInput.requestFocus();
	}

	/**
	 * 保存登录名并查询帐号信息，成功后由计费界面继续支付.
	 */
	public final void login()
	{
		String phone = phoneInput.getText().toString();
		if (TextUtils.isEmpty(phone))
		{
			Toast.makeText(getContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
			return;
		}
		LoginPreference.setLoginName(getContext(), phone);
		dismiss();
		// The task is given the activity, not this already dismissed dialog; new String[0] passes
		// empty varargs.
		new AccountInfoTask(activity, phone).execute(new String[0]);
	}

	@Override
	public void onClick(View view)
	{
		// The number is read once for all buttons. login rereads it and toasts on an empty value
		// itself, which is why its branch comes before the empty check.
		String phone = phoneInput.getText().toString();
		if (view == loginButton)
		{
			login();
		}
		else if (TextUtils.isEmpty(phone))
		{
			Toast.makeText(getContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
		}
		else if (view == getCodeButton)
		{
			// ValidateCodeTask keeps this dialog so that its change-number button can call
			// changePhone through ChangePhoneClickListener.
			new ValidateCodeTask(this, phone).execute(new String[0]);
		}
		else if (view == findPasswordButton)
		{
			new RetrievePasswordTask(this, phone).execute(new String[0]);
		}
	}
}
