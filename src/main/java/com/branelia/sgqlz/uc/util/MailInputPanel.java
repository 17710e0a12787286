/*
 * Ties a mail input to a list of suffixes. The constructor fills a MailSuffixAdapter with the
 * fixed suffixes, hides the list and attaches a MailInputWatcher. Both helpers receive this panel,
 * and input and suffixLayout are package-visible for them.
 */
package com.branelia.sgqlz.uc.util;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.Arrays;

/**
 * A mail address input with a list of mail domain suffixes: the list shows while the typed text
 * has no "@", and a tapped suffix is appended to the text.
 */
public final class MailInputPanel {
	/**
	 * The suggestions are offered in this fixed order.
	 */
	private static final String[] SUFFIXES = new String[] { "@qq.com",
			"@163.com", "@126.com", "@sina.com", "@sohu.com", "@gmail.com" };

	EditText input;
	View suffixLayout;

	public MailInputPanel(EditText input, ListView suffixList) {
		this.input = input;
		this.suffixLayout = suffixList;
		MailSuffixAdapter adapter = new MailSuffixAdapter(this, (byte) 0);
		adapter.setItems(Arrays.asList(SUFFIXES));
		suffixList.setAdapter(adapter);
		ViewUtil.hide(suffixLayout);
		input.addTextChangedListener(new MailInputWatcher(this));
	}
}
