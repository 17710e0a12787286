/*
 * Notice dialog whose text is read from the dictionary cache when it is built, with only a close
 * button.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * Tells the player that the march was refused by the protection rule (server error 1108), with
 * the rule's own text from the dictionary.
 */
public final class ErrorDialog extends ConfirmDialog {

	public ErrorDialog() {
		super("无法出征", 0);
		// Read in the constructor, so the dictionary table must be loaded before the dialog is
		// made.
		ViewUtil.setRichTextById(contentView, R.id.desc, CacheManager.dictTable.getDescription(1108, 1));
		resetCloseButton();
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_common_custom, contentFrame, false);
	}
}
