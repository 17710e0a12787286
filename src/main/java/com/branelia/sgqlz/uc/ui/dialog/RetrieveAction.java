/*
 * Runs one step of account recovery, chosen by verifyType. Types 2 and 1 take a mail address or a
 * phone number and send a code through VerifyTask; type 0 takes the code itself. The constructor
 * sets the title, the input type and the button labels from verifyType, and onClick reads and
 * trims the value, then branches on the type. The dialog is its own Callback: onComplete opens the
 * wait dialog for the text message, and the error message for a bad code gets this same callback.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.util.PhoneNumberInput;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * One step of getting a lost account back. Type 2 sends a code to a mail address, type 1 to a
 * phone number; type 0 takes the code received and checks it. The address used is kept in the
 * preferences the code check reads; after a phone code is sent, the dialog that waits for its
 * text message opens.
 */
public final class RetrieveAction extends ConfirmDialog implements View.OnClickListener, Callback {
	final int verifyType;
	private final boolean fromGame;
	final Context context;
	final SharedPreferences preferences;
	/**
	 * The same object as this; it is handed to the MessageDialog shown for a code that does not
	 * parse.
	 */
	final Callback messageCallback = this;
	private EditText input;
	/** Type 1: the phone number, shown as 123-4567-8901 while it is typed. */
	private PhoneNumberInput phoneInput;

	public RetrieveAction(int verifyType, boolean fromGame) {
		super(verifyType == 2 ? "邮箱找回" : verifyType == 1 ? "手机找回" : "输入验证码", 0);
		this.verifyType = verifyType;
		this.fromGame = fromGame;
		this.context = game.getContext();
		this.preferences = context.getSharedPreferences("", 0);
		input = (EditText) contentView.findViewById(R.id.num);
		// Type 2 switches the keyboard to mail address input; type 0 keeps the input type set in
		// the layout.
		if (verifyType == 2)
			input.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		else if (verifyType == 1)
			phoneInput = new PhoneNumberInput(input);
		setButton(0, verifyType == 0 ? "验证" : "发送验证码", this);
		setButton(1, "取消", closeClickListener);
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_edit_num, contentFrame, false);
	}

	@Override
	public final void onClick(View v) {
		String value = (phoneInput != null ? phoneInput.getDigits() : input.getText().toString()).trim();
		// Blank input only shows a prompt that fits the type, and the dialog stays open.
		if (TextUtil.isEmpty(value)) {
			game.showToast(verifyType == 2 ? "请输入邮箱" : verifyType == 1 ? "请输入手机号码" : "请输入验证码");
		} else if (verifyType == 0) {
			// The code is handed over as if it came by SMS; the wait dialog then submits it.
			dismissDialog();
			try {
				// A code that is not an int, such as "12ab" or a number past int range, goes to
				// the catch and shows the error message instead of the wait dialog.
				GameContext.smsCode = Integer.parseInt(value);
				new SmsVerifyDialog("输入验证码", "", null, fromGame).onLayout();
			} catch (NumberFormatException e) {
				new MessageDialog("", context.getResources().getString(R.string.verifi_error_msg), null,
						messageCallback).show();
			}
		} else {
			new VerifyTask(this, "发送失败", value).start2();
		}
	}

	/**
	 * After the code was sent to the phone: the dialog that waits for the text message, whose
	 * code it submits; without one it asks for the code.
	 */
	@Override
	public final void onComplete() {
		new SmsVerifyDialog("输入验证码", "", null, fromGame).onLayout();
	}
}
