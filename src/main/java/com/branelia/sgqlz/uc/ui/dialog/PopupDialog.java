/*
 * Android Dialog used as a dialog's window. The constructor drops the title and sets a transparent
 * background. onStart widens the window to the screen. The back key runs the given callback when
 * there is one, and otherwise falls back to the normal cancel.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import com.branelia.sgqlz.uc.image.Callback;

/**
 * The window of a dialog: no title, a see-through frame around the content, as wide as the screen.
 * The back key runs the callback instead of cancelling the window.
 */
public final class PopupDialog extends Dialog {
	private final Callback backCallback;

	public PopupDialog(Context context, Callback backCallback) {
		super(context);
		this.backCallback = backCallback;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Color 0 is fully transparent, so only the content's own background shows.
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
	}

	/** The window takes the screen's width once its frame is made (a floating frame wraps its content). */
	@Override
	protected void onStart() {
		super.onStart();
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public final void onBackPressed() {
		if (backCallback != null)
			backCallback.onComplete();
		else
			super.onBackPressed();
	}
}
