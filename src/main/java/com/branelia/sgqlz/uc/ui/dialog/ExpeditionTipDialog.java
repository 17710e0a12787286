/*
 * Notice dialog telling the player the march opens at level 10, with only a close button;
 * showDialog lays it out through onLayout rather than calling show directly.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * Tip for a player who has not marched yet and is below the level that opens the expedition.
 */
public final class ExpeditionTipDialog extends ConfirmDialog {

	public ExpeditionTipDialog() {
		super("出征", 0);
		ViewUtil.setRichTextById(contentView, R.id.desc, "出征功能10级开启");
		resetCloseButton();
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_common_custom, contentFrame, false);
	}

	public final void showDialog() {
		onLayout();
	}
}
