/*
 * Two-button confirm dialog tied to a view: button 0 copies the view's tag text to the clipboard,
 * and button 1 closes through the inherited closeClickListener.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class ClipboardDialog extends ConfirmDialog {
	public ClipboardDialog(final View sourceView) {
		super("", 0);
		setButton(0, "", new ClipboardCopyClickListener(this, sourceView));
		setButton(1, "", closeClickListener);
	}

	@Override
	public void onLayout() {
		super.onLayout();
	}

	@Override
	protected View createContentView() {
		return null;
	}
}
