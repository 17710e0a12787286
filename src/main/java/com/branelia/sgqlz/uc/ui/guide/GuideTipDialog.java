/*
 * Base of the guide tip dialogs. The constructor fills the scrolling description and wires the
 * only button to a TipConfirmListener, which dismisses the dialog and then calls the subclass's
 * onConfirm. One static reference, shared by every subclass, holds the last dialog passed through
 * show. PopupGuard is set just before the dialog is displayed.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * A guide dialog: a title, a text and one button. The button closes the dialog and then runs
 * onConfirm, which usually starts a guide step.
 */
abstract class GuideTipDialog extends ConfirmDialog {
	/** The latest guide dialog: while it shows, in this game, the same one does not show again. */
	private static GuideTipDialog shown;

	GuideTipDialog(String title, String text) {
		super(title, 0);
		ViewUtil.setRichTextById(contentView, R.id.desc, text);
		setButton(0, "确定", new TipConfirmListener(this));
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_scroll_desc, contentFrame, false);
	}

	@Override
	public void show() {
		// A dialog of the same class on the same host that is still showing makes this call return
		// early, without touching shown or PopupGuard.
		if (shown != null && shown.getClass() == getClass() && shown.host == host && shown.isShowing())
			return;
		shown = this;
		PopupGuard.setShowing();
		super.show();
	}

	protected abstract void onConfirm();
}
