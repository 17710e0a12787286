/*
 * Message dialog with a title whose buttons depend on whether a callback is given; handleConfirm
 * runs that callback.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.CityData;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * Notice dialog with a titled message. With a callback, its ok button closes the dialog and runs
 * the callback; without one, only a close button is shown.
 */
public final class ConfirmDialog2 extends ConfirmDialog {
	private Callback callback;

	public ConfirmDialog2(String title, String message, Callback callback) {
		super(title, 0);
		this.callback = callback;
		ViewUtil.setRichTextById(contentView, R.id.desc, message);
		// The ok button, whose listener is given this dialog, is made only when a callback exists.
		if (callback != null) {
			setButton(0, "确定", new ConfirmClickListener2(this));
			setButton(1, "取消", closeClickListener);
		} else {
			resetCloseButton();
		}
	}

	/** The notice of a troop; the kind of notice has already chosen the message and callback. */
	public ConfirmDialog2(String title, String message, Callback callback, CityData troop, int kind) {
		this(title, message, callback);
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_common_custom, contentFrame, false);
	}

	final void handleConfirm() {
		// callback is null for a dialog built without one, so this relies on the callback-taking
		// form.
		callback.onComplete();
	}
}
