/*
 * Click handler that copies text carried in a view's tag to the system clipboard, then closes the
 * owning ClipboardDialog.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.text.ClipboardManager;
import android.view.View;

import com.branelia.sgqlz.uc.model.BuildingRecord;
import com.branelia.sgqlz.uc.model.ProgressState;

final class ClipboardCopyClickListener implements android.view.View.OnClickListener {
	final ClipboardDialog dialog;
	private final View sourceView;

	ClipboardCopyClickListener(ClipboardDialog dialog, View sourceView) {
		this.dialog = dialog;
		this.sourceView = sourceView;
	}

	@Override
	public final void onClick(View v) {
		// The tag is read at click time, so whatever tag the view holds then is copied; with no
		// tag nothing happens and the dialog stays open.
		Object tag = sourceView.getTag();
		if (tag != null) {
			ClipboardManager clipboard = (ClipboardManager) dialog.game.getSystemService("clipboard");
			// A tag of any other type copies nothing but still closes the dialog.
			if (tag instanceof BuildingRecord) {
				clipboard.setText(((BuildingRecord) tag).getText());
			} else if (tag instanceof ProgressState) {
				clipboard.setText(((ProgressState) tag).getLabel());
			}
			dialog.dismiss();
		}
	}
}
