/*
 * Clickable text span that forwards taps to a supplied listener and draws its text underlined in a
 * fixed color. ChatAdapter creates one for each coordinate match in a message.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

final class LinkSpan extends ClickableSpan implements
		android.view.View.OnClickListener {

	private final android.view.View.OnClickListener listener;
	final ChatAdapter adapter;

	public LinkSpan(ChatAdapter chatadapter,
			android.view.View.OnClickListener onclicklistener) {
		super();
		this.adapter = chatadapter;
		listener = onclicklistener;
	}

	@Override
	public final void onClick(View view) {
		listener.onClick(view);
	}

	@Override
	public final void updateDrawState(TextPaint textpaint) {
		textpaint.setColor(-196864);
		textpaint.setUnderlineText(true);
	}
}
