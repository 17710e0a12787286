/*
 * Keeps the owner's suffix layout visible only while the input holds text with no '@'. It hides
 * the layout when the input is empty or an '@' has been typed; the other two callbacks do nothing.
 */
package com.branelia.sgqlz.uc.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class MailInputWatcher implements TextWatcher {
	final MailInputPanel owner;

	MailInputWatcher(MailInputPanel mailInputPanel) {
		owner = mailInputPanel;
	}

	public final void afterTextChanged(Editable s) {
		if (TextUtil.isEmpty(s.toString()))
			ViewUtil.hide(owner.suffixLayout);
		else {
			if (s.length() == 1 && ViewUtil.isHidden(owner.suffixLayout))
				ViewUtil.show(owner.suffixLayout);

			if (s.toString().contains("@")) {
				ViewUtil.hide(owner.suffixLayout);
			} else {
				ViewUtil.show(owner.suffixLayout);
			}
		}
	}

	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
