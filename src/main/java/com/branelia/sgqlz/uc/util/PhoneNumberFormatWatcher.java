/*
 * Inserts dashes while a phone number is typed into the linked input.
 */
package com.branelia.sgqlz.uc.util;

import android.text.Editable;
import android.text.TextWatcher;

final class PhoneNumberFormatWatcher implements TextWatcher {
	final PhoneNumberInput input;

	PhoneNumberFormatWatcher(PhoneNumberInput i) {
		input = i;
	}

	public final void afterTextChanged(Editable s) {
	}

	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {

		// Only growing edits add a dash, so deletions never re-add one. A third character turns
		// "555" into "555-", and an eighth turns "555-1234" into "555-1234-". Setting the text
		// re-enters this method at length 4 or 9, which adds nothing.
		if (before < count) {
			String contents = s.toString();
			StringBuffer sb = null;
			if (3 == contents.length()) {
				sb = new StringBuffer(contents).append("-");
				ViewUtil.setTextAndSelectEnd(input.input, sb.toString());
			}

			if (8 == contents.length()) {
				sb = new StringBuffer(contents).append("-");
				ViewUtil.setTextAndSelectEnd(input.input, sb.toString());
			}

		}

	}
}
