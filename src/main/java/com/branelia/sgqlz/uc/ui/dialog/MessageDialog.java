/*
 * Shows a large message dialog with an optional title, subtitle and body, closed by tapping
 * anywhere on its content. Every show path runs through showMessage, which plays a sound, fills or
 * hides the body text and shows the content view. A callback, set either by a constructor or by
 * show, is taken out and run when dismiss is called.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.sound.SoundEffects;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class MessageDialog extends BaseDialog {

	private View contentView;
	private TextView messageText;
	private String message;
	private Callback callback;

	public MessageDialog() {
		super(true);
		this.contentView = GameContext.getInflater().getViewAt(R.layout.alert_big_msg);
		this.messageText = (TextView) this.contentView.findViewById(R.id.msg);
        this.contentView.setOnClickListener(new DismissClickListener(this));
	}

	public MessageDialog(String message) {
		this();
		this.message = message;
	}

	public MessageDialog(String title, String message) {
		this(message);
		setTitle(title);
	}

	/**
	 * The callback runs once, when the dialog is dismissed.
	 */
	public MessageDialog(String title, String message, String subTitle, Callback callback) {
		this(title, message);
		setSubTitle(subTitle);
		this.callback = callback;
	}

	/**
	 * A gravity of 0 keeps the message's default alignment.
	 */
	public MessageDialog(String title, int gravity) {
		this();
		setTitle(title);
		if (gravity != 0)
			this.messageText.setGravity(gravity);
	}

	/**
	 * An empty title hides the title view instead of leaving a blank line, and showChild runs
	 * first so that a title hidden earlier reappears when a new one is set.
	 */
	private void setTitle(String title) {
		if (TextUtil.isEmpty(title)) {
			ViewUtil.hideChild(contentView, R.id.title);
		} else {
			ViewUtil.showChild(contentView, R.id.title);
			ViewUtil.setRichTextById(contentView, R.id.title, title);
		}
	}

	public final MessageDialog setSubTitle(String subTitle) {
		if (TextUtil.isEmpty(subTitle)) {
			ViewUtil.hideChild(contentView, R.id.subTitle);
		} else {
			ViewUtil.showChild(contentView, R.id.subTitle);
			ViewUtil.setRichTextById(contentView, R.id.subTitle, subTitle);
		}
		return this;
	}

	@Override
	public void onLayout() {
		// Shows the message passed to the constructor when the base dialog lays out.
		showMessage(message);
	}

	public final void show(String msg, Callback callback) {
		// The new callback replaces any earlier one that has not yet run.
		this.callback = callback;
		showMessage(msg);
	}

	public final void open(String title, String msg) {
		setTitle(title);
		showMessage(msg);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// The field is cleared before the callback runs, so a second dismiss, even one made from
		// inside the callback, cannot run it again.
		Callback c = this.callback;
		this.callback = null;
		if (c != null)
			c.onComplete();
	}

	public void showMessage(String msg) {
		SoundEffects.playRaw(R.raw.sfx_tips2);
		TextView messageTv = this.messageText;
		if (TextUtil.isEmpty(msg)) {
			ViewUtil.hide(messageTv);
		} else {
			ViewUtil.show(messageTv);
			ViewUtil.setRichTextByName(messageTv, msg);
		}

		contentView.requestLayout();
		super.show(this.contentView);
		dialog.setOnDismissListener(null);
	}
}
