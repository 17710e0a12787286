/*
 * Attaches the dash formatter to an EditText. getDigits strips every dash, so "555-123-4567"
 * returns "5551234567".
 */
package com.branelia.sgqlz.uc.util;

import android.text.TextWatcher;
import android.widget.EditText;

public final class PhoneNumberInput {
	EditText input;
	private TextWatcher watcher;

	public PhoneNumberInput(EditText et) {
		watcher = new PhoneNumberFormatWatcher(this);
		input = et;
		input.addTextChangedListener(watcher);
	}

	public final String getDigits() {
		return input.getText().toString().replaceAll("-", "");
	}
}
