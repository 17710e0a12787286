/*
 * A dialog with one button that shows a message under a title; the message goes through
 * setRichTextById, so it is shown as rich text.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * Shows a message under a title; its button closes the dialog and runs the callback, if any.
 */
public final class TipDialog extends ConfirmDialog implements View.OnClickListener {
	private Callback callback;

	public TipDialog(String msg, String title, Callback callback) {
		super(title, 0);
		this.callback = callback;
		ViewUtil.setRichTextById(contentView, R.id.desc, msg);
		setButton(0, "确定", this);
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_scroll_desc, contentFrame, false);
	}

	@Override
	public final void onClick(View v) {
		// The dialog is dismissed first, so the callback runs after it has gone; with a null
		// callback the button only closes it.
		dismiss();
		if (callback != null)
			callback.onComplete();
	}
}
