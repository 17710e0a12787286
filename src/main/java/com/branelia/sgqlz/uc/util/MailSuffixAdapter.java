/*
 * Lists suffix strings for the mail input. Clicking a row appends that row's text to the owner's
 * input and moves the cursor to the end. Rows are recycled through a SuffixHolder kept as the
 * view's tag, and the adapter is the click listener of every row it returns.
 */
package com.branelia.sgqlz.uc.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;

public final class MailSuffixAdapter extends BaseListAdapter implements
		View.OnClickListener {
	final MailInputPanel owner;

	private MailSuffixAdapter(MailInputPanel m) {
		owner = m;
	}

	MailSuffixAdapter(MailInputPanel m, byte unused) {
		this(m);
	}

	@Override
	public final int getLayoutId() {
		return R.layout.mail_suffix;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		SuffixHolder h = null;
		View v = convertView;
		if (v == null) {
			v = GameContext.getInstance().getViewAt(R.layout.mail_suffix);
			h = new SuffixHolder(this);
			h.suffixView = (TextView) v.findViewById(R.id.suffix);
			v.setTag(h);
		} else {
			h = (SuffixHolder) v.getTag();
		}
		String suffix = (String) this.getItem(position);
		ViewUtil.setTextValue(h.suffixView, suffix);
		v.setOnClickListener(this);
		return v;
	}

	public final void onClick(View v) {
		v = v.findViewById(R.id.suffix);
		if (v != null) {
			TextView tv = (TextView) v;
			String contents = owner.input.getText().toString();
			// A trailing '@' is dropped first, so "abc@" plus a row reading "@x" gives "abc@x"
			// rather than two '@' signs.
			if (contents.length() > 0 && contents.lastIndexOf("@") == contents.length() - 1) {
				contents = contents.substring(0, contents.length() - 1);
			}
			StringBuffer sb = new StringBuffer(contents).append(tv.getText());
			ViewUtil.setTextAndSelectEnd(owner.input, sb.toString());
		}
	}

	@Override
	public void bindView(View view, Object t, int position) {
	}
}
